/*
 * Runs GeneratorDao's main in a child JVM that uses the test classpath and a temporary working
 * folder. It then compares the four written sources with those under src/main/java. code reduces a
 * source to its bare code lines, and the first two files must also match byte for byte.
 */
package com.rallabex.red.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rallabex.red.factory.GeneratorDao;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 25: the project's greenDAO generator writes the checked-in entity and DAO sources. */
public class GeneratorDaoJobTest {

    @Rule
    public TemporaryFolder work = new TemporaryFolder();

    /** The code lines without imports, comments, blanks and spaces. */
    static String code(Path file) throws Exception {
        return Files.readAllLines(file, StandardCharsets.UTF_8).stream().map(String::trim)
                .filter(l -> !l.isEmpty() && !l.startsWith("import ") && !l.startsWith("//") && !l.startsWith("/*") && !l.startsWith("*"))
                .map(l -> l.replaceAll("\\s", "")).collect(Collectors.joining("\n"));
    }

    @Test
    public void writesTheEntityAndDaoClassesOfTheApp() throws Exception {
        File out = work.newFolder("app", "src", "main", "java");
        // Output lands under the working directory, so the child runs from the temporary root
        // where app/src/main/java was created; its output and errors go to the log file.
        Process generator = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), GeneratorDao.class.getName())
                .directory(work.getRoot()).redirectErrorStream(true).redirectOutput(work.newFile("log")).start();
        // waitFor returns false after 60 seconds without exit, which fails the test instead of
        // hanging it.
        assertTrue(generator.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, generator.exitValue());

        // The first two were checked in as generated; the DAO and session of the first commit were reformatted.
        String[] names = {"bean/AnswerResultBean", "db/DaoMaster", "db/AnswerResultBeanDao", "db/DaoSession"};
        for (int i = 0; i < names.length; i++) {
            Path written = out.toPath().resolve("com/rallabex/red/" + names[i] + ".java");
            // This path is relative, so it resolves against the test's working directory, which
            // must be the module root.
            Path checkedIn = Paths.get("src/main/java/com/rallabex/red/" + names[i] + ".java");
            assertEquals(names[i], code(checkedIn), code(written));
            if (i < 2) {
                assertArrayEquals(names[i], Files.readAllBytes(checkedIn), Files.readAllBytes(written));
            }
        }
    }
}
