/*
 * A one-screen note editor: the text area holds the note and the name field names a file directly
 * under /sdcard/. The new, open and save handlers share these fields, which onCreate must bind
 * first; any failure shows the exception message in a long toast.
 */
package gfo.blocconote;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class MainActivity extends AppCompatActivity {
    EditText txtTesto, txtNomeFile;
    ImageButton btnNuovo, btnApri, btnSalva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        txtTesto = (EditText) findViewById(R.id.txtTesto);
        btnNuovo = (ImageButton) findViewById(R.id.btnNuovo);
        btnApri = (ImageButton) findViewById(R.id.btnApri);
        btnSalva = (ImageButton) findViewById(R.id.btnSalva);
        txtNomeFile = (EditText) findViewById(R.id.txtNomeFile);
    }

    /**
     * Resets to an empty note with the default file name.
     */
    public void nuovo(View v) {
        txtTesto.setText("");
        txtNomeFile.setText("NomeFile.txt");
    }

    public void apri(View v) {
        try {
            File f = new File("/sdcard/" + txtNomeFile.getText().toString());
            FileReader fr = new FileReader(f);
            BufferedReader br = new BufferedReader(fr);

            // Cleared first so the lines are appended to an empty note, not the previous text.
            txtTesto.setText("");
            String str;
            // readLine drops line endings, so each line gets "\n" back; a file "a\nb" loads as
            // "a\nb\n".
            while ((str = br.readLine()) != null)
                txtTesto.append(str + "\n");

            br.close();
            fr.close();
            Toast.makeText(getBaseContext(), "File\n" + f.getPath() + "\ncaricato", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); }
    }

    public void salva(View v) {
        try {
            File f = new File("/sdcard/" + txtNomeFile.getText().toString());
            // FileWriter replaces an existing file's content; the finally closes it even when
            // write fails, and the error then reaches the toast.
            FileWriter fw = new FileWriter(f);
            try { fw.write(txtTesto.getText().toString());
            } finally { fw.close(); }
            Toast.makeText(getBaseContext(), "File\n" + f.getPath() + "\nsalvato", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); }
    }
}
