/*
 * Sets a widget's window-manager minimum size to its current width and height, after first
 * processing Tk's pending idle tasks. entry creates a fresh global record, registers it under
 * "Frx_widget", and fills two slots, each inside its own initGlobalBegin/initGlobalEnd bracket:
 * slot 1 gets a constant string and slot 0 gets a closure over resizeable_2122. The closure's
 * method handle is found lazily through reflection and cached in Linkage cell 0. Once stored, that
 * result, handle or error, is what every later lookup sees. Constants and globals are per-thread
 * values set up in the static initializer.
 */
package ocaml.otherlibs.labltk;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.annotations.markers.GlobalUses;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.Fatal$Exception;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Frx_widget", readIndices = { }, writtenIndices = { 0,1 })
final public class Frx_widget implements OCamlJavaModule {
	private static final ThreadLocal CONSTANTS;
	public static final ThreadLocal GLOBALS;
	// Caches method handles resolved on first use, together with any linkage failure.
	private static final class Linkage {
		final Object value;
		final LinkageError error;
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(1);
		static Linkage keep(int index, Object value, LinkageError error) {
			// Only the first result stored in a cell is kept, so racing threads all return the
			// same Linkage.
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}
		Object get() {
			// A stored error is rethrown on every call, so a failed lookup is never retried.
			if (error != null) throw error;
			return value;
		}
		static Object site(MethodHandle handle, Object... info) {
			try {
				Object site = handle.invokeWithArguments(info);
				if (!(site instanceof CallSite)) throw new ClassCastException();
				// info[2] must be the expected MethodType, and the call site's target must match
				// it exactly.
				if (!((CallSite)site).getTarget().type().equals(info[2])) throw new WrongMethodTypeException();
				return site;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		static Object constant(MethodHandle handle, Object... info) {
			try {
				if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				// Identity on the class in info[2] casts the bootstrap result to that type,
				// throwing if it does not fit.
				return MethodHandles.identity((Class<?>)info[2]).invoke(handle.invokeWithArguments(info));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		static LinkageError failure(ReflectiveOperationException e) {
			// For example, a NoSuchMethodException becomes a NoSuchMethodError whose cause is that
			// exception, unless the exception already wraps a LinkageError, which is returned as
			// is.
			if (e.getCause() instanceof LinkageError) return (LinkageError)e.getCause();
			LinkageError r = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) r = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException) r = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException) r = new NoSuchFieldError(e.getMessage());
			r.initCause(e.getCause() == null ? e : e.getCause());
			return r;
		}
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			// The unchecked generic cast lets any Throwable escape without being declared.
			throw (T)t;
		}
	}
	static {
		AbstractNativeRunner.sharedConstantsBegin();
		AbstractNativeRunner.sharedConstantsEnd();
		CONSTANTS = ThreadLocalFactory.constantsStorage(Frx_widget.class);
		GLOBALS = ThreadLocalFactory.globalStorage("Frx_widget");
	}
	public static Frx_widget$Constants createConstants() {
		Frx_widget$Constants constants = new Frx_widget$Constants();
		constants.constant_0 = Value.createString("$Id: frx_widget.ml 11156 2011-07-27 14:17:02Z someuser $");
		return constants;
	}
	public static Frx_widget$Global getGlobal() {
		return (Frx_widget$Global)GLOBALS.get();
	}
	private static MethodType resizeableType() {
		// This must match resizeable_2122's (Value)Value signature exactly, or findStatic fails.
		return MethodType.methodType(Value.class, Value.class);
	}
	public static Value resizeable_2122(Value widget) throws Fail$Exception, Fatal$Exception {
		resizeable_2122_2(widget);
		// Returning UNIT gives the void worker the Value result a closure needs.
		return Value.UNIT;
	}
	public static void resizeable_2122_2(Value widget) throws Fail$Exception, Fatal$Exception {
		// Pending idle work is processed first so that the width and height read next reflect any
		// pending geometry changes.
		CTk.update_idletasks_2573();
		// After this the window cannot be shrunk below its current size.
		CWm.minsize_set_1395(widget, CWinfo.width_1434(widget), CWinfo.height_1300(widget));
	}
	private static MethodHandle resizeableHandle() {
		Linkage site = Linkage.cells.get(0);
		if (site == null) {
			try {
				MethodHandle handle = MethodHandles.lookup().findStatic(Frx_widget.class, "resizeable_2122", resizeableType());
				site = Linkage.keep(0, handle, null);
			} catch (ReflectiveOperationException e) {
				// The lookup failure is cached and then thrown by get.
				site = Linkage.keep(0, null, Linkage.failure(e));
			} catch (LinkageError e) {
				site = Linkage.keep(0, null, e);
			}
		}
		return (MethodHandle)site.get();
	}
	public static Value entry() throws Fail$Exception, Fatal$Exception {
		Frx_widget$Global GLOBAL = new Frx_widget$Global();
		AbstractNativeRunner.setGlobal("Frx_widget", GLOBAL);
		AbstractNativeRunner.initGlobalBegin(1);
		// Slot 1 receives the constant string before slot 0 is set.
		GLOBAL.field_1 = ((Frx_widget$Constants)CONSTANTS.get()).constant_0;
		AbstractNativeRunner.initGlobalEnd();
		AbstractNativeRunner.initGlobalBegin(0);
		GLOBAL.field_0 = Value.createClosure(resizeableHandle());
		AbstractNativeRunner.initGlobalEnd();
		// ZERO is the module's initialisation result.
		return Value.ZERO;
	}
}
