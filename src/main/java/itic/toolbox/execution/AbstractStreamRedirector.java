package itic.toolbox.execution;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A thread that copies its input stream into its output stream, as redirectStream does it.
 */
public abstract class AbstractStreamRedirector extends Thread {

	protected InputStream inputStream;

	protected OutputStream outputStream;

	public AbstractStreamRedirector(InputStream inputStream, OutputStream outputStream) {
		this.inputStream = inputStream;
		this.outputStream = outputStream;
	}

	/**
	 * Copies until the input stream ends.
	 */
	protected abstract void redirectStream();

	@Override
	public void run() {
		redirectStream();
	}

	/**
	 * Flushes the output stream, which stays open.
	 */
	public void flush() throws IOException {
		outputStream.flush();
	}
}
