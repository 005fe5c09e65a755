/*
 * Robolectric tests that drive MainActivity's text fields and buttons against a freshly named file
 * under /sdcard, then check the file's bytes, the fields and the latest toast. JUnit builds a new
 * instance per test, so each test gets its own activity and file name through the field
 * initializers and the instance block.
 */
package gfo.blocconote;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity a = Robolectric.setupActivity(MainActivity.class);
    /**
     * The nanoTime suffix keeps this test's file apart from files other tests write.
     */
    File f = new File("/sdcard/t" + System.nanoTime());

    {
        // Creates /sdcard so the writes below have a directory; setting only the name field makes
        // Salva and Apri act on f.
        f.getParentFile().mkdirs();
        a.txtNomeFile.setText(f.getName());
    }

    @Test
    public void start() {
        assertTrue(a.txtTesto.isShown() && a.btnSalva.isShown());
    }

    @Test
    public void salva() throws Exception {
        Files.write(f.toPath(), "vecchio".getBytes());
        a.txtTesto.setText("a\nb");
        a.btnSalva.performClick();
        assertEquals("a\nb", new String(Files.readAllBytes(f.toPath())));
        // The toast wraps the full path, not just the name, between two line breaks.
        assertEquals("File\n" + f + "\nsalvato", getTextOfLatestToast());
    }

    @Test
    public void nuovo() {
        a.txtTesto.setText("a");
        a.btnNuovo.performClick();
        assertEquals("", a.txtTesto.getText().toString());
        // Nuovo clears the text and also resets the name field to its default.
        assertEquals("NomeFile.txt", a.txtNomeFile.getText().toString());
    }

    @Test
    public void apri() throws Exception {
        a.txtTesto.setText("resta");
        // No file exists yet, so opening must leave the typed text alone and report the path in a
        // toast.
        a.btnApri.performClick();
        assertEquals("resta", a.txtTesto.getText().toString());
        assertTrue(getTextOfLatestToast().contains(f.getPath()));
        Files.write(f.toPath(), "a\r\nb".getBytes());
        a.btnApri.performClick();
        // Lines are read back one by one, so "a\r\nb" becomes "a\nb\n", with every line ending in
        // a single newline.
        assertEquals("a\nb\n", a.txtTesto.getText().toString());
        assertTrue(getTextOfLatestToast().endsWith("caricato"));
    }
}
