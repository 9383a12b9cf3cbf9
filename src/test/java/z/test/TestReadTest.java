/*
 * Runs the z.test.TestRead program in a separate JVM on the current classpath, optionally passing
 * it the path of a temporary manifest file, and checks its exit status and standard output.
 */
package z.test;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class TestReadTest {

	/**
	 * A null manifest starts the program with no argument; otherwise the text is written to a temp
	 * file and its path is appended.
	 */
	private String run(String manifest, int exit) throws Exception {
		File out = File.createTempFile("out", ".txt");
		ProcessBuilder pb = new ProcessBuilder("java", "-cp",
				System.getProperty("java.class.path"), "z.test.TestRead");
		if (manifest != null) {
			File mf = File.createTempFile("MANIFEST", ".MF");
			Files.write(mf.toPath(), manifest.getBytes());
			pb.command().add(mf.getPath());
		}
		assertEquals(exit, pb.redirectOutput(out).start().waitFor());
		return new String(Files.readAllBytes(out.toPath()));
	}

	@Test
	public void printsRequiredBundles() throws Exception {
		// One bundle per line: the continuation line is joined and anything after ';' is dropped.
		assertEquals("org.eclipse.ui\norg.eclipse.core.runtime\norg.junit\n",
				run("Manifest-Version: 1.0\nRequire-Bundle: org.eclipse.ui,\n"
						+ " org.eclipse.core.runtime;bundle-version=\"[3.4.0,4.0.0)\","
						+ "org.junit;resolution:=optional\n", 0));
	}

	@Test
	public void failsWithoutManifestOrRequireBundle() throws Exception {
		assertEquals("ERROR: No Manifest File Was Specified.\n", run(null, 255));
		// A manifest without Require-Bundle must also exit 255; its output is not checked.
		run("Manifest-Version: 1.0\n", 255);
	}
}
