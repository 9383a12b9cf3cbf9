/*
 * Prints each bundle name in the main section's Require-Bundle header of the manifest named by the
 * first argument, exiting with -1 on no argument or any error.
 */
package z.test;

import java.io.BufferedReader;
import java.io.FileReader;

import org.apache.tools.ant.taskdefs.Manifest;

public class TestRead {

	public static void main(String[] args) {
		try {

			if (args.length > 0) {
				BufferedReader in = new BufferedReader(new FileReader(args[0]
						.toString()));

				Manifest mf = new Manifest(in);

				Manifest.Section section = mf.getMainSection();
				String projects = section.getAttributeValue("Require-Bundle")
						.toString();

				// Quoted values are removed first, so a comma inside one, as in a version range,
				// does not split an entry.
				String[] projectList = projects.replaceAll("\"[^\"]*\"", "").split(",");

				for (int i = 0; i < projectList.length; i++) {
					System.out.println(extractProjectName(projectList[i]));
				}
			}

			else {
				System.out.println("ERROR: No Manifest File Was Specified.");
				System.exit(-1);
			}

			System.exit(0);

		} catch (Exception e) {
			e.printStackTrace();
			System.exit(-1);
		}

		System.exit(0);
	}
	
	private static String extractProjectName(String manifestEntry){
		// Keeps the text before the first semicolon, so "a.b;x=1" gives "a.b".
		String[] splitManifestEntry = manifestEntry.split(";");
		return splitManifestEntry[0];
	}
}
