/*
 * Keeps one working directory, creating it with any missing parents when first built, and turns
 * file names into paths and File objects inside it by joining a slash-terminated prefix with the
 * name and an optional extension.
 */
package itic.toolbox.files;

import java.io.File;

public class DirectoryManager {

	private String directoryName;

	private File directory;

	public DirectoryManager(String directoryName) {
		// Ensuring a trailing slash lets the buildFilepath methods concatenate directly: "out" and
		// "data" with "csv" give "out/data.csv".
		if (directoryName.endsWith("/")) {
			this.directoryName = directoryName;
		} else {
			this.directoryName = directoryName + "/";
		}
		directory = new File(directoryName);
		if (!directory.exists()) {
			directory.mkdirs();
		}
	}
	
	public void cleanDirectory() {
		for (File file : directory.listFiles()) {
			file.delete();
		}
	}

	public String getDirectory() {
		return directoryName;
	}

	public String buildFilepath(String filename) {
		return directoryName + filename;
	}

	public String buildFilepath(String filename, String extension) {
		return directoryName + filename + "." + extension;
	}

	public File buildFileFor(String filename) {
		return new File(buildFilepath(filename));
	}

	public File buildFileFor(String filename, String extension) {
		return new File(buildFilepath(filename, extension));
	}

}
