/*
 * Copies text from its input stream to its output stream line by line until the input ends,
 * decoding with the platform's default charset and writing each line ending as the platform
 * separator. A read error is printed and ends the copy; PrintStream records write errors
 * internally instead of throwing.
 */
package itic.toolbox.execution;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;

public class SecureStreamRedirector extends AbstractStreamRedirector {

	public SecureStreamRedirector(InputStream inputStream, OutputStream outputStream) {
		super(inputStream, outputStream);
	}

	@Override
	protected void redirectStream() {
		InputStreamReader inputStreamReader = new InputStreamReader(this.inputStream);
		BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
		PrintStream printStream = new PrintStream(this.outputStream);

		String line = null;
		try {
			while ((line = bufferedReader.readLine()) != null) {
				printStream.println(line);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
