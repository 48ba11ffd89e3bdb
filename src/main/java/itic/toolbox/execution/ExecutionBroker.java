/*
 * Runs an external command through ProcessBuilder and connects its streams to caller-supplied
 * ones: the command, working directory and extra environment come from the constructor, the three
 * streams from setters, which must be called before execute. Each stream that is set gets its own
 * redirector, started alongside the process; unset ones are left unconnected. With wait true,
 * execute blocks until the process exits and every redirector has finished.
 */
package itic.toolbox.execution;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public class ExecutionBroker {

	private String[] commandArray;
	private String workingDirectory;
	private Map<String, String> environment;

	private OutputStream targetOutputStream;
	private OutputStream targetErrorStream;
	private InputStream sourceInputStream;

	public ExecutionBroker() {
		this.commandArray = null;
		this.workingDirectory = null;
		this.environment = null;

		this.sourceInputStream = null;
		this.targetOutputStream = null;
		this.targetErrorStream = null;
	}

	/**
	 * Entries in the environment map are added over the inherited environment rather than
	 * replacing it.
	 */
	public ExecutionBroker(String[] commandArray, String workingDirectory, Map<String, String> environment) {
		this.commandArray = commandArray;
		this.workingDirectory = workingDirectory;
		this.environment = environment;

		this.sourceInputStream = null;
		this.targetOutputStream = null;
		this.targetErrorStream = null;
	}

	public OutputStream getTargetoOtputStream() {
		return targetOutputStream;
	}

	public void setTargetOutputStream(OutputStream targetOutputStream) {
		this.targetOutputStream = targetOutputStream;
	}

	public OutputStream getTargetErrorStream() {
		return targetErrorStream;
	}

	public void setTargetErrorStream(OutputStream targetErrorStream) {
		this.targetErrorStream = targetErrorStream;
	}

	public InputStream getSourceInputStream() {
		return sourceInputStream;
	}

	public void setSourceInputStream(InputStream sourceInputStream) {
		this.sourceInputStream = sourceInputStream;
	}

	/**
	 * Throws RuntimeException when built without a command; a start failure is rethrown as
	 * IOException carrying only the original message text.
	 */
	public Process execute(boolean wait) throws IOException, InterruptedException {
		if (commandArray == null) {
			throw new RuntimeException("No external command specified for execution.");
		}
		final ProcessBuilder builder = new ProcessBuilder(commandArray);

		if (environment != null) {
			builder.environment().putAll(environment);
		}
		if (workingDirectory != null) {
			builder.directory(new File(workingDirectory));
		}

		final Process process;
		try {
			process = builder.start();
		} catch (IOException e) {
			throw new IOException("Exception while starting task execution." + e.getMessage());
		}

		AbstractStreamRedirector outputRedirector = null;
		AbstractStreamRedirector errorRedirector = null;
		AbstractStreamRedirector inputRedirector = null;

		if (targetOutputStream != null) {
			outputRedirector = new SecureStreamRedirector(process.getInputStream(), targetOutputStream);
			outputRedirector.start();
		}

		if (targetErrorStream != null) {
			errorRedirector = new SecureStreamRedirector(process.getErrorStream(), targetErrorStream);
			errorRedirector.start();
		}

		if (sourceInputStream != null) {
			// Closes the child's standard input once the source ends, so the command sees its end.
			inputRedirector = new SecureStreamRedirector(sourceInputStream, process.getOutputStream()) {
				@Override
				protected void redirectStream() {
					super.redirectStream();
					try {
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			};
			inputRedirector.start();
		}

		try {
			// Waiting for the process alone is not enough: the joins let the redirectors finish
			// copying output still in transit. With wait false the method returns at once while
			// the redirectors keep running.
			if (wait) {
				process.waitFor();

				if (inputRedirector != null)
					inputRedirector.join();
				if (outputRedirector != null)
					outputRedirector.join();
				if (errorRedirector != null)
					errorRedirector.join();
			}
		} catch (InterruptedException e) {
			throw new InterruptedException("Exception during task execution." + e.getMessage());
		}

		finally {
			// Runs on every path, including right after starting when wait is false, so a flush
			// may happen before a redirector has copied everything.
			closeStreamRedirector(inputRedirector);
			closeStreamRedirector(outputRedirector);
			closeStreamRedirector(errorRedirector);
		}
		return process;
	}

	/**
	 * A flush failure is printed and swallowed, so the remaining redirectors are still flushed and
	 * the process is still returned.
	 */
	private void closeStreamRedirector(final AbstractStreamRedirector streamRedirector) {
		try {
			if (streamRedirector != null) {
				streamRedirector.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
