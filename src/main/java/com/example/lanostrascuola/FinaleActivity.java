/*
 * Shows the result screen at the end of a quiz. onCreate reads the player's name, the mode and the
 * score from the launching Intent, then sets the score text, its colour, the page background and a
 * result picture from score bands. The name and mode are kept in fields so the two button handlers
 * can pass them on: Prossimo restarts the quiz in mode 2, and Indietro goes back to MainActivity.
 * The options menu offers a rules dialog and a credits dialog, and the back key opens MainActivity
 * before this screen closes.
 */
package com.example.lanostrascuola;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FinaleActivity extends Activity
{
	/**
	 * Kept from the Intent so Prossimo and Indietro can forward the player's name to the next
	 * screen.
	 */
	String nome;
	/**
	 * Holds 1 or 2 for the two quiz levels; any other value, including the default 0 when the
	 * extra is missing, leaves the next-level button in its layout state.
	 */
	int modalita;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finale);
        
        Intent finale=getIntent();
        // The score can be fractional and negative, because GiocoActivity adds 1 per right answer
        // and subtracts 0.5 per first wrong try. Over ten questions that gives a range of -5 to
        // 10; 0 is used when the extra is absent.
        double punti=finale.getDoubleExtra("Punteggio", 0);
        modalita=finale.getIntExtra("Modalità", 0);
        nome=finale.getStringExtra("Nome");
        
        TextView punteggio=(TextView) findViewById(R.id.txtPunteggioFinale);
        TextView testo=(TextView) findViewById(R.id.txtTestoPunteggio);
        Button prossimo=(Button) findViewById(R.id.btnLvSuccessivo);
        RelativeLayout actFinale=(RelativeLayout) findViewById(R.id.rltFinale);
        ImageView img=(ImageView) findViewById(R.id.imgFotoEsito);
        
        switch(modalita)
        {
        	// Only mode 1 with at least 8 points unlocks the next level, so a score of 7.5 leaves
        	// the button disabled. In mode 2 the button is always disabled.
        	case 1: if(punti>=8)
        				prossimo.setEnabled(true);
        			else
        				prossimo.setEnabled(false);
        			break;
        	case 2: prossimo.setEnabled(false);
        			break;	
        }
        // Appends the upper-cased name to the label text taken from the layout, so the layout must
        // already hold the start of the sentence.
        testo.setText(testo.getText().toString()+" "+nome.toUpperCase().toString()+" è di:");
                
        // Zero or negative scores are shown as N.C. instead of a number; for example, -1.5
        // displays N.C. / 10.
        if(punti<=0)
        	punteggio.setText("N.C. / 10");
        else
        	punteggio.setText(punti+" / 10");
        
        // 6 is the pass mark: below it the text is red and the background is the wrong-answer one,
        // and from 6 up the text is green with the correct-answer background.
        if(punti<6)
        	punteggio.setTextColor(Color.parseColor("#FF0000"));
        else
        	punteggio.setTextColor(Color.parseColor("#6B8E23"));
        if(punti>=6)
        	actFinale.setBackgroundResource(R.drawable.sfondocorretto);
        else
        	actFinale.setBackgroundResource(R.drawable.sfondosbagliato);
        
        // Picks the picture by band: 9 to 10 high, 7 to under 9 medium, 6 to under 7 sufficient,
        // above 0 and under 6 insufficient, and 0 or below negative. For example, 8.5 falls in the
        // medium band.
        if(punti>=9 && punti<=10)
        	img.setBackgroundResource(R.drawable.punteggioalto);
        else if(punti>=7 && punti<9)
        	img.setBackgroundResource(R.drawable.punteggiomedio);
        else if(punti>=6 && punti<7)
        	img.setBackgroundResource(R.drawable.punteggiosufficiente);
        else if(punti>0 && punti<6)
        	img.setBackgroundResource(R.drawable.punteggioinsufficiente);
        else
        	img.setBackgroundResource(R.drawable.punteggionegativo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.finale, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem menu)
    {
    	// Handle item selection
        switch (menu.getItemId()) 
        {
        	case R.id.itmguidaGioco:
        			String stringa="Benvenuto all' app \"La Nostra Scuola\"\n\n"+
        							"Una volta inserito il nome e la modalità di gioco che si vuole affrontare, il gioco avrà inizio.\n\n"+
        							"Dopo di ciò, ti verranno fatte delle domande a risposta multipla su alcune immagini scattate all' interno dell' istituto."+
        							"\nUna volta selezionato la risposta tra le 4 possibilità, premere il bottone \"Prossimo\".\n\n"+
        							"In caso di risposta giusta guadagnerai un punto. Se la risposta selezionata non era quella giusta, avrai ancora una "+
        							"seconda possibilità (se indovinerai guadagnerai +0,5 punti ma se fosse sbagliata ti verranno sottratti -0,5 punti dal "+
        							"tuo punteggio finale.\n\n" +
        							"Buon Divertimento!!";
        			AlertDialog.Builder dlgAlertGuida=new AlertDialog.Builder(this);
        			dlgAlertGuida.setMessage(stringa);
        			dlgAlertGuida.setTitle("Regole del gioco");
        			dlgAlertGuida.setPositiveButton("OK", null);
        			dlgAlertGuida.setCancelable(true);
        			dlgAlertGuida.create().show();
        			break;
        			
			case R.id.itmProgrammatori:
	        		AlertDialog.Builder dlgAlertProgrammatori=new AlertDialog.Builder(this);
	        		dlgAlertProgrammatori.setMessage("L' applicazione \"La Nostra Scuola\" è stata realizzata dal team:\n\n"+
	        										"- Rossi Mario\n- Bianchi Luigi\n- Verdi Paolo");
	        		dlgAlertProgrammatori.setTitle("Programmatori");
	        		dlgAlertProgrammatori.setPositiveButton("OK", null);
	        		dlgAlertProgrammatori.setCancelable(true);
	        		dlgAlertProgrammatori.create().show();
	        		break;
		}
        
  	    // The items above are handled here but still fall through to the superclass, whose result
  	    // is returned.
  	    return super.onOptionsItemSelected(menu);
    }
    
    @Override
    public void onBackPressed()
    {
    	// Opens MainActivity explicitly before the default back handling closes this screen.
    	Intent main=new Intent(this, MainActivity.class);
        startActivity(main);
    	
        super.onBackPressed();
    }
    
    public void Prossimo(View v)
    {
        Intent fine=new Intent(this, GiocoActivity.class);
        fine.putExtra("Nome", nome);
        // Always restarts the quiz in mode 2, the harder level, whatever mode was just played.
        fine.putExtra("Modalità", 2);
        startActivity(fine);
    }
    
    public void Indietro(View v)
    {
        // Returns to MainActivity and carries the name along.
        Intent fine=new Intent(this, MainActivity.class);
        fine.putExtra("Nome", nome);
        startActivity(fine);
    }
}
