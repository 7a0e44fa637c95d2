/*
 * Drives Frx_widget through CTk against one live wish process shared by all tests, so windows made
 * by one test remain for the others. The test runs entry() before reading getGlobal(), then
 * applies the resizeable closure in field_0 to a window path.
 */
package ocaml.otherlibs.labltk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.values.Value;

public class Frx_widgetTest {
	@Test
	public void entryKeepsVersionAndResizeableClosure() throws Throwable {
		Frx_widget.entry();
		Frx_widget$Global global = Frx_widget.getGlobal();
		assertEquals("$Id: frx_widget.ml 11156 2011-07-27 14:17:02Z someuser $", global.field_1.asString());
		CTk.eval("toplevel .t; pack [label .t.l -text {some text}]");
		global.field_0.asClosure().invoke(Value.createString(".t"));
		// The expected value is built as "width height", the form that wm minsize returns.
		String size = CTk.eval("winfo width .t") + " " + CTk.eval("winfo height .t");
		assertEquals(size, CTk.eval("wm minsize .t"));
	}

	@Test
	public void unknownWidgetFailsWithTkMessage() {
		Fail$Exception e = assertThrows(Fail$Exception.class, () -> Frx_widget.resizeable_2122(Value.createString(".nope")));
		assertEquals("bad window path name \".nope\"", e.getMessage());
	}

	@Test
	public void evalPassesTclSyntaxThroughAsText() throws Exception {
		// eval escapes each quote, bracket, dollar and newline, so Tcl returns them as plain text.
		assertEquals("a \"b\" [c] $d {\n}", CTk.eval("set x {a \"b\" [c] $d {\n}}"));
	}
}
