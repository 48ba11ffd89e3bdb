package itic.toolbox.files.io;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Incorporates several methods for write and append operations over files. The
 * <code>appendCsvLine</code> and <code>appendCsvLineWithHeader</code> operations
 * allow to append lines to a file as if it was a CSV file with a header.
 */
public class FilesIO {

	/** Character used to define the end of a line */
	private static final String NEW_LINE = "\n";

	/**
	 * Writes content to a file
	 * 
	 * @param name
	 *            Full path to the file
	 * @param content
	 *            File content
	 * @throws IOException
	 *             Thrown in case of an error working on the file
	 */
	public static void write(String name, String content) throws IOException {
		write(name, null, content);
	}

	/**
	 * Writes content to a file
	 * 
	 * @param name
	 *            Full path to the file
	 * @param header
	 *            File header
	 * @param content
	 *            File content
	 * @throws IOException
	 *             Thrown in case of an error working on the file
	 */
	public static void write(String name, String header, String content)
			throws IOException {
		// Access the target file using a file writer
		File file = new File(name);
		// Passing false truncates an existing file, so earlier content and any earlier header are
		// lost.
		FileWriter writer = new FileWriter(file, false);

		try {
			// Write the header - if needed
			if (header != null && !header.trim().isEmpty()) {
				writer.write(header + NEW_LINE);
			}

			// Writing the content
			writer.write(content + NEW_LINE);
		} finally {
			writer.close(); // Closing the file
		}
	}

	/**
	 * Appends content to a file. If it does not exist, it is created
	 * 
	 * @param name
	 *            Full path to the file
	 * @param content
	 *            Content to be added
	 * @throws IOException
	 *             Thrown in case of an error working on the file
	 */
	public static void append(String name, String content) throws IOException {
		append(name, null, content);
	}

	/**
	 * Appends content to a file. If it does not exist, it is created with the
	 * specified header
	 * 
	 * @param name
	 *            Full path to the file
	 * @param header
	 *            File header
	 * @param content
	 *            Content to be added
	 * @throws IOException
	 *             Thrown in case of an error working on the file
	 */
	public static void append(String name, String header, String content)
			throws IOException {
		// Access the file using a file writer
		File file = new File(name);
		// Must be read before the FileWriter opens the file, because opening in append mode
		// creates it and exists() would then always be true.
		boolean exists = file.exists();
		FileWriter writer = new FileWriter(file, true);

		try {
			// Write the header - if needed
			if (!exists && header != null && !header.trim().isEmpty()) {
				writer.write(header + NEW_LINE);
			}

			// Writing the content
			writer.write(content + NEW_LINE);
		} finally {
			writer.close(); // Closing the file
		}
	}

	/**
	 * The file specified by <code>name</code> is used as a CSV-like file, so it
	 * allows to append a new line to it, where each of its fields is given as a
	 * parameter.
	 * 
	 * @param name
	 *            Full path to the file
	 * @param fields
	 *            Line fields. At least one should be specified. They are
	 *            separated by commas
	 * @throws IOException
	 *             Thrown in case of an error working on the file
	 */
	public static void appendCsvLine(String name, Object... fields)
			throws IOException {
		// Same as appendCsvLineWithHeader with no header, so a new file starts directly with this
		// line.
		append(name, null, buildCsvLine(fields));
	}

	/**
	 * The file specified by <code>name</code> is used as a CSV-like file, so it
	 * allows to append a new line to it, where each of its fields is given as a
	 * parameter.
	 * 
	 * @param name
	 *            Full path to the file
	 * @param header
	 *            File header
	 * @param fields
	 *            Line fields. At least one should be specified. They are
	 *            separated by commas
	 * @throws IOException
	 *             Thrown in case of an error working on the file
	 */
	public static void appendCsvLineWithHeader(String name, String header,
			Object... fields) throws IOException {
		// The header is only used if the file does not exist yet; later calls may pass it again
		// without duplicating it.
		append(name, header, buildCsvLine(fields));
	}

	/**
	 * Builds a CSV line from an array of input objects
	 * 
	 * @param fields
	 *            Values - line fields
	 * @return Fields separated by commas
	 */
	private static String buildCsvLine(Object[] fields) {
		// Fields are joined with plain commas and nothing is quoted, e.g. (1, "a", 2.5) gives
		// "1,a,2.5". No fields give an empty line.
		StringBuilder builder = new StringBuilder();

		// The first field carries no leading comma
		if (fields.length > 0) {
			// Appended through StringBuilder, so a null field prints as "null".
			builder.append(fields[0]);
		}

		// Appending the elements
		for (int i = 1; i < fields.length; i++) {
			builder.append(",").append(fields[i]);
		}

		return builder.toString();
	}
}
