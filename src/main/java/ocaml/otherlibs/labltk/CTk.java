package ocaml.otherlibs.labltk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.Fatal$Exception;
import org.ocamljava.runtime.values.Value;

// Tk, reached through one wish process that is started on first use and driven through its
// standard input and output; it ends with the Java program.
public final class CTk {
	private static Process wish;
	private static Writer commands;
	private static BufferedReader replies;

	public static Value update_idletasks_2573() throws Fail$Exception, Fatal$Exception {
		eval("update idletasks");
		return Value.UNIT;
	}

	/**
	 * Evaluates one Tcl command and returns its result; a Tcl error fails with Tk's message.
	 */
	public static synchronized String eval(String command) throws Fail$Exception, Fatal$Exception {
		// The command travels as one word of Tcl unicode escapes, so no character of it is read as Tcl syntax.
		StringBuilder word = new StringBuilder();
		for (char c : command.toCharArray()) {
			word.append(Character.isLetterOrDigit(c) && c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int)c));
		}
		try {
			if (wish == null) {
				wish = new ProcessBuilder("wish").redirectError(ProcessBuilder.Redirect.INHERIT).start();
				Runtime.getRuntime().addShutdownHook(new Thread(wish::destroy));
				commands = new OutputStreamWriter(wish.getOutputStream(), StandardCharsets.UTF_8);
				replies = new BufferedReader(new InputStreamReader(wish.getInputStream(), StandardCharsets.UTF_8));
				commands.write("fconfigure stdout -encoding utf-8\n");
			}
			// The reply is the return code and the length of the result on one line, then the result.
			commands.write("puts \"[catch " + word + " r] [string length $r]\"; puts -nonewline $r; flush stdout\n");
			commands.flush();
			String line = replies.readLine();
			if (line == null) throw new Fatal$Exception("wish has gone");
			String[] head = line.split(" ");
			char[] result = new char[Integer.parseInt(head[1])];
			for (int n = 0; n < result.length; ) {
				int read = replies.read(result, n, result.length - n);
				if (read < 0) throw new Fatal$Exception("wish has gone");
				n += read;
			}
			if (!head[0].equals("0")) throw new Fail$Exception(new String(result));
			return new String(result);
		} catch (IOException e) {
			throw new Fatal$Exception("wish: " + e.getMessage());
		}
	}
}
