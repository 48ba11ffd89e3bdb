/*
 * Fills the samples "before" and "after" through a SamplesManager, prints the mean, median and
 * standard deviation of each, appends those figures as CSV rows, and prints the Mann-Whitney U
 * test that compares the two samples. The CSV path comes from a DirectoryManager rooted at
 * target/example. The header passed with each row is written only when the append creates the
 * file, so repeated runs add rows under a single header.
 */
package itic.toolbox.example;

import itic.toolbox.analysis.Sample;
import itic.toolbox.analysis.SamplesManager;
import itic.toolbox.analysis.StatisticTests;
import itic.toolbox.files.DirectoryManager;
import itic.toolbox.files.io.FilesIO;
import itic.toolbox.sets.Pair;

import java.io.IOException;

/**
 * Fills two samples, prints their figures and the Mann-Whitney U test, and appends the figures as
 * CSV lines to target/example/figures.csv.
 */
public class Example {

	public static void main(String[] args) throws IOException {
		SamplesManager manager = new SamplesManager();
		// getSample creates the sample on first use, so the observations can be added without
		// registering the sample first.
		manager.getSample("before").addObservations("12.1,11.8,12.6,13.0,12.2,11.9,12.4,12.8");
		manager.getSample("after").addObservations("10.9,11.2,10.7,11.5,11.0,10.8,11.3,11.1");

		DirectoryManager directory = new DirectoryManager("target/example");
		String csvFile = directory.buildFilepath("figures", "csv");

		for (String name : new String[] { "before", "after" }) {
			Sample sample = manager.getSample(name);
			double mean = sample.getMean();
			double median = sample.getMedian();
			double deviation = sample.getStandarDeviation();
			System.out.println(name + ": mean " + mean + ", median " + median + ", standard deviation " + deviation);
			// The header must match the order of the fields: name, mean, median, deviation.
			FilesIO.appendCsvLineWithHeader(csvFile, "sample,mean,median,standard deviation", name, mean, median, deviation);
		}

		// The pair holds U first and the p-value second, and it prints as "<U, p-value>".
		Pair<Double, Double> uTest = StatisticTests.performUTest(manager.getSample("before"),
				manager.getSample("after"));
		System.out.println("U test <U, p-value>: " + uTest);
		System.out.println("figures appended to " + csvFile);
	}
}
