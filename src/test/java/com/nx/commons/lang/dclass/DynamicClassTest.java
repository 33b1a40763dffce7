/*
 * Builds classes at runtime that implement a given interface, with the method body supplied as raw
 * opcodes by a CodeProvider, and gets back an instance from DynamicClass.createClass. The tests
 * check that the generated method runs and that a second call with the same arguments returns the
 * same instance. They also check that a long parameter moves later arguments up a slot and that
 * ByteProvider writes a class file the JDK's javap can read.
 */
package com.nx.commons.lang.dclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nx.commons.lang.dclass.core.ByteProvider;
import com.nx.commons.lang.dclass.cstruct.attribute.CodeBean;
import com.nx.commons.lang.dclass.cstruct.attribute.OpCode;
import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Classes generated from caller-supplied bytecode.
 */
public class DynamicClassTest {

	public interface Getter {
		Object get(Object bean);
	}

	public interface Picker {
		Object pick(long id, Object value);
	}

	/**
	 * Passed as the third argument to createClass and to ByteProvider.
	 */
	public static class Bean {
	}

	/** The body returns the local variable at the given slot. */
	private static CodeProvider returnSlot(final int slot) {
		return new CodeProvider() {
			@Override
			public CodeBean toBinaryCode(ConstantPool constantPool) {
				// Slot 1 has the one-byte ALOAD_1 form; any other slot uses ALOAD with the slot
				// written as a single operand byte.
				byte[] codes = slot == 1 ? new byte[] { OpCode.ALOAD_1.getCode(), OpCode.ARETURN.getCode() }
						: new byte[] { OpCode.ALOAD.getCode(), (byte) slot, OpCode.ARETURN.getCode() };
				// The 1 matches the stack=1 that javap reports for the generated method.
				return new CodeBean(codes, 1);
			}
		};
	}

	@Test
	public void generatedInstanceRunsAndIsCached() {
		// Slot 0 holds this and slot 1 the first argument, so the body returns the argument: "x".
		Getter getter = DynamicClass.createClass(Getter.class, returnSlot(1), Bean.class);
		assertEquals("x", getter.get("x"));
		assertSame(getter, DynamicClass.createClass(Getter.class, returnSlot(1), Bean.class));
	}

	@Test
	public void longParameterTakesTwoSlots() {
		// For pick(long, Object), this takes slot 0, the long takes slots 1 and 2, and value takes
		// slot 3, hence returnSlot(3).
		Picker picker = DynamicClass.createClass(Picker.class, returnSlot(3), Bean.class);
		assertEquals("v", picker.pick(42L, "v"));
	}

	@Test
	public void savedClassFileIsReadByJavap() throws Exception {
		File classFile = File.createTempFile("Picker", ".class");
		new ByteProvider(Picker.class, Bean.class, returnSlot(3)).saveClassFile(classFile);
		// Runs the javap of the JDK that runs the test and merges stderr into the output, so a
		// failure message shows javap's errors.
		Process javap = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/javap").getPath(), "-v",
				classFile.getPath()).redirectErrorStream(true).start();
		String out = new String(javap.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(out, 0, javap.waitFor());
		assertTrue(out, out.contains("implements " + Picker.class.getName()));
		assertTrue(out, out.contains("public java.lang.Object pick(long, java.lang.Object)"));
		// locals=4 is this plus two slots for the long plus one for the Object; args_size=3 counts
		// this and the two parameters.
		assertTrue(out, out.contains("stack=1, locals=4, args_size=3"));
		Files.delete(classFile.toPath());

		// Run with no arguments; the test only needs it not to throw.
		ByteProvider.main(new String[0]);
	}
}
