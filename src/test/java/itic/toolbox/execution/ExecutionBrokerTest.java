/*
 * Runs real commands through ExecutionBroker, feeding input from memory and capturing the output
 * and error streams in byte arrays. These tests need a Unix shell with sort, sh and pwd available,
 * and each one is given a timeout.
 */
package itic.toolbox.execution;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExecutionBrokerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The output is read only after execute(true) returns, so the test relies on all copying being
	 * finished by then.
	 */
	private static String run(ExecutionBroker broker) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		broker.setTargetOutputStream(output);
		broker.execute(true);
		return output.toString();
	}

	@Test(timeout = 20000)
	public void sortReadsItsInputToTheEnd() throws Exception {
		ExecutionBroker broker = new ExecutionBroker(new String[] { "sort" }, null, null);
		// sort writes nothing until its input ends, so getting the sorted lines back shows that
		// the whole input reached the process and was closed.
		broker.setSourceInputStream(new ByteArrayInputStream("pear\napple\nfig\n".getBytes()));
		assertEquals("apple\nfig\npear\n", run(broker));
	}

	@Test(timeout = 20000)
	public void errorStreamIsCaptured() throws Exception {
		ExecutionBroker broker = new ExecutionBroker(new String[] { "sh", "-c", "echo oops >&2" }, null, null);
		ByteArrayOutputStream error = new ByteArrayOutputStream();
		broker.setTargetErrorStream(error);
		broker.execute(true);
		assertEquals("oops\n", error.toString());
	}

	@Test(timeout = 20000)
	public void environmentAndWorkingDirectoryReachTheCommand() throws Exception {
		File directory = folder.newFolder();
		ExecutionBroker broker = new ExecutionBroker(new String[] { "sh", "-c", "echo $GREETING; pwd" },
				directory.getPath(), Collections.singletonMap("GREETING", "hello"));
		// Both the environment variable and the working directory must reach the process: echo
		// prints the value of GREETING, then pwd prints the directory, compared in its canonical
		// form.
		assertEquals("hello\n" + directory.getCanonicalPath() + "\n", run(broker));
	}

	@Test(expected = RuntimeException.class)
	public void noCommandIsRefused() throws Exception {
		// A broker built without any command must throw a RuntimeException when it is executed.
		new ExecutionBroker().execute(true);
	}
}
