/*
 * Runs one ten-question multiple-choice quiz about photos, with the question set chosen by the
 * mode extra (1 or 2). onCreate fills the domande table and shows question 0. Each press of the
 * Prossimo button reads the checked radio button and asks Controlla to grade it against the
 * current row; the result either grants a second try or advances contaOperazioni to the next row.
 * The state shared between calls is the question index, the remaining tries and the running score
 * voto. Once the tenth question is closed, the name, mode and score go to FinaleActivity and this
 * activity finishes.
 */
package com.example.lanostrascuola;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class GiocoActivity extends Activity 
{
	/**
	 * Used only to forward the player's name to FinaleActivity at the end.
	 */
	String nome;
	/**
	 * 1 selects the easier question set and drawables, 2 the harder ones; onCreate stops early for
	 * any other value.
	 */
	int mod;
	/**
	 * Sets both the row count of domande and the number of questions before the game ends.
	 */
	byte numeroOperazioni=10;
	/**
	 * Number of answer columns per row; the table adds two more columns, one for the question text
	 * and one for the correct letter.
	 */
	byte numeroSoluzioni=4;
	/**
	 * Index of the current row, from 0 to 9 while playing; reaching numeroOperazioni ends the
	 * game.
	 */
	byte contaOperazioni=0;
	/**
	 * Tries left on the current question. Controlla reads it, and Prossimo decrements it after a
	 * first wrong answer and resets it to 2 whenever a question is closed.
	 */
	byte possibilita=2;
	
	//ogni riga di domande contiene la domanda, le numeroSoluzioni risposte e la lettera della risposta corretta (numeroSoluzioni+2 colonne)
	double voto=0;
	/**
	 * Sized from the byte fields above, so it holds 10 rows of 6 strings. Those fields must be
	 * initialised before this one, which their declaration order ensures.
	 */
	String[][] domande=new String[numeroOperazioni][numeroSoluzioni+2];
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gioco);
		
		Intent gioco=getIntent();
		
		TextView operazione=(TextView) findViewById(R.id.txtDomanda);
		RadioButton soluzioneA=(RadioButton) findViewById(R.id.radioSoluzioneA);
		RadioButton soluzioneB=(RadioButton) findViewById(R.id.radioSoluzioneB);
		RadioButton soluzioneC=(RadioButton) findViewById(R.id.radioSoluzioneC);
		RadioButton soluzioneD=(RadioButton) findViewById(R.id.radioSoluzioneD);
		ImageView img=(ImageView) findViewById(R.id.imgFotoDomanda);
		
		nome=gioco.getStringExtra("Nome");
		mod=gioco.getIntExtra("Modalità", 0);
		
		// Fills the table for the chosen mode. Any other mode returns before the views are set,
		// leaving the layout contents on screen and the table empty.
		switch(mod)
		{
			case 1: InizializzaVettoreLvFacile();
					break;
			case 2: InizializzaVettoreLvDifficile();
					break;
			default: return;
		}
		
		// The number shown is the index plus one, so the first question reads "1-" followed by its
		// text.
		operazione.setText((contaOperazioni+1)+"- "+domande[0][0]);
		soluzioneA.setText(domande[0][1]);
		soluzioneB.setText(domande[0][2]);
		soluzioneC.setText(domande[0][3]);
		soluzioneD.setText(domande[0][4]);
		
		switch(mod)
		{
			// The image for question 0 must come from the same set as the questions, hence the
			// second switch on the same mode.
			case 1: InizializzaImmagineFacile(0, img);
					break;
			case 2: InizializzaImmagineDifficile(0, img);
					break;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
	    // Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.gioco, menu);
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
	    
	    // Handled items still reach the superclass, whose result is returned.
	    return super.onOptionsItemSelected(menu);
	}
	    
	@Override
	public void onBackPressed()
	{
	    // Keeps the default behaviour only, closing the quiz without opening FinaleActivity.
	    super.onBackPressed();
	}
	
	/**
	 * Loads the mode 1 set. Each row holds the question, answers A to D in columns 1 to 4, and the
	 * correct letter in column 5. Row i is paired by index with the easy-set photo that
	 * InizializzaImmagineFacile shows for position i.
	 */
	public void InizializzaVettoreLvFacile()
	{
		domande[0][0]="A chi è dedicata questa statua?";
		domande[0][1]="Cesare Battisti";
		domande[0][2]="Giulio Cesare Faccio";
		domande[0][3]="Francesco Borgogna";
		domande[0][4]="Camillo Cavour";
		domande[0][5]="C";
		
		domande[1][0]="Dove si trova?";
		domande[1][1]="A lato di una macchinetta";
		domande[1][2]="Bar";
		domande[1][3]="Sala insegnanti";
		domande[1][4]="Ufficio tecnico";
		domande[1][5]="A";
		
		domande[2][0]="Dove si trova?";
		domande[2][1]="Ufficio del preside";
		domande[2][2]="Secondo piano";
		domande[2][3]="Piano terra";
		domande[2][4]="Primo piano";
		domande[2][5]="D";
		
		domande[3][0]="Dove si trova?";
		domande[3][1]="Aula magna";
		domande[3][2]="All' ingresso";
		domande[3][3]="Segreteria";
		domande[3][4]="Da nessuna parte";
		domande[3][5]="B";
		
		domande[4][0]="Dove si trova?";
		domande[4][1]="Laboratorio di meccanica";
		domande[4][2]="Ufficio tecnico";
		domande[4][3]="Anti-presidenza";
		domande[4][4]="Al piano terra";
		domande[4][5]="C";
		
		domande[5][0]="Dove si trova?";
		domande[5][1]="Ex-biblioteca";
		domande[5][2]="Primo piano";
		domande[5][3]="Secondo piano";
		domande[5][4]="Nessuna delle risposte precendenti";
		domande[5][5]="A";
		
		domande[6][0]="Che tipo di laboratorio è?";
		domande[6][1]="Informatica";
		domande[6][2]="Meccanica";
		domande[6][3]="Linguistico";
		domande[6][4]="Telecomunicazioni";
		domande[6][5]="D";
		
		domande[7][0]="Dove si trova?";
		domande[7][1]="Piano terra";
		domande[7][2]="Primo piano";
		domande[7][3]="Secondo piano";
		domande[7][4]="In un' aula";
		domande[7][5]="B";
		
		domande[8][0]="Dove si trova?";
		domande[8][1]="Laboratorio di Fisica";
		domande[8][2]="Laboratorio di Chimica";
		domande[8][3]="Laboratorio di Informatica";
		domande[8][4]="Laboratorio di Meccanica";
		domande[8][5]="A";
		
		domande[9][0]="Dove si trova?";
		domande[9][1]="Piano terra";
		domande[9][2]="Secondo piano";
		domande[9][3]="Primo piano";
		domande[9][4]="In un laboratorio";
		domande[9][5]="C";
	}
	
	/**
	 * Loads the mode 2 set with the same row layout, paired by index with the photos from
	 * InizializzaImmagineDifficile.
	 */
	public void InizializzaVettoreLvDifficile()
	{
		domande[0][0]="Dove si trova questa zona?";
		domande[0][1]="Segreteria";
		domande[0][2]="Ex-biblioteca";
		domande[0][3]="Bar";
		domande[0][4]="Ufficio preside";
		domande[0][5]="B";
		
		domande[1][0]="Dove posso trovarli?";
		domande[1][1]="Segreteria";
		domande[1][2]="Ufficio tecnico";
		domande[1][3]="Laboratorio di chimica";
		domande[1][4]="Sala pranzo";
		domande[1][5]="C";
		
		domande[2][0]="Qual è la prima aula che è stata dipinta?";
		domande[2][1]="Aula 12";
		domande[2][2]="Aula 21";
		domande[2][3]="Aula 17";
		domande[2][4]="Aula 10";
		domande[2][5]="D";
		
		domande[3][0]="Dove si trova?";
		domande[3][1]="Sotterranei";
		domande[3][2]="Primo piano";
		domande[3][3]="Secondo piano";
		domande[3][4]="Coverfop";
		domande[3][5]="A";
		
		domande[4][0]="Dove si trova questa targhetta?";
		domande[4][1]="Laboratorio";
		domande[4][2]="Panchina";
		domande[4][3]="Sala insegnanti";
		domande[4][4]="Bar";
		domande[4][5]="B";
		
		domande[5][0]="Dove si trova?";
		domande[5][1]="Segreteria";
		domande[5][2]="Bar";
		domande[5][3]="Atrio";
		domande[5][4]="Nessuna delle precedenti";
		domande[5][5]="D";
		
		domande[6][0]="Dove si trova questo orologio?";
		domande[6][1]="Primo piano";
		domande[6][2]="Secondo piano";
		domande[6][3]="Coverfop";
		domande[6][4]="Piano terra";
		domande[6][5]="B";
		
		domande[7][0]="Dove si trova questo lucchetto?";
		domande[7][1]="Macchinetta del caffè";
		domande[7][2]="Cancello secondo piano";
		domande[7][3]="Ricarica tessere delle macchinette";
		domande[7][4]="Cancello primo piano";
		domande[7][5]="C";
		
		domande[8][0]="Dove si trova?";
		domande[8][1]="Tra ufficio tecnico e segreteria";
		domande[8][2]="Tra 2 aule";
		domande[8][3]="Tra 2 laboratori";
		domande[8][4]="Bidelleria";
		domande[8][5]="A";
		
		domande[9][0]="Dove si trova?";
		domande[9][1]="Piano terra";
		domande[9][2]="Primo piano";
		domande[9][3]="Secondo piano";
		domande[9][4]="Primo e secondo piano";
		domande[9][5]="B";
	}
	
	/**
	 * Sets the photo for row pos of the easy set; a pos outside 0 to 9 leaves the image unchanged.
	 * The index must match the row being shown, or the photo and the question will not correspond.
	 */
	public void InizializzaImmagineFacile(int pos, ImageView img)
	{
		switch(pos)
		{
			case 0: img.setBackgroundResource(R.drawable.lv1f);
					break;
			case 1: img.setBackgroundResource(R.drawable.lv2f);
			 		break;
			case 2: img.setBackgroundResource(R.drawable.lv3f);
					break;
			case 3: img.setBackgroundResource(R.drawable.lv4f);
		 			break;
			case 4: img.setBackgroundResource(R.drawable.lv5f);
		 			break;
			case 5: img.setBackgroundResource(R.drawable.lv6f);
		 			break;
			case 6: img.setBackgroundResource(R.drawable.lv7f);
		 			break;
			case 7: img.setBackgroundResource(R.drawable.lv8f);
		 			break;
			case 8: img.setBackgroundResource(R.drawable.lv9f);
		 			break;
			case 9: img.setBackgroundResource(R.drawable.lv10f);
		 			break;
		}
	}
	
	/**
	 * Does the same as the easy-set method, but for the mode 2 photos, with the same 0 to 9 range.
	 */
	public void InizializzaImmagineDifficile(int pos, ImageView img)
	{
		switch(pos)
		{
			case 0: img.setBackgroundResource(R.drawable.lv1d);
					break;
			case 1: img.setBackgroundResource(R.drawable.lv2d);
	 				break;
			case 2: img.setBackgroundResource(R.drawable.lv3d);
			 		break;
			case 3: img.setBackgroundResource(R.drawable.lv4d);
	 				break;
			case 4: img.setBackgroundResource(R.drawable.lv5d);
		 			break;
			case 5: img.setBackgroundResource(R.drawable.lv6d);
	 				break;
			case 6: img.setBackgroundResource(R.drawable.lv7d);
 					break;
			case 7: img.setBackgroundResource(R.drawable.lv8d);
 					break;
			case 8: img.setBackgroundResource(R.drawable.lv9d);
 					break;
			case 9: img.setBackgroundResource(R.drawable.lv10d);
 					break;
		}
	}
	
	//passo la lettera della soluzione scelta e controllo se è la soluzione corretta:
	//1 se è corretta, 0 se resta ancora una possibilità, -1 altrimenti
	public short  Controlla(String soluzione)
	{
		// The chosen letter is checked against column 5 of the current row. A correct answer
		// returns 1 however many tries remain. For a wrong answer, possibilita starts at 2, so a
		// first miss gives 2-1=1 and returns 0; after Prossimo lowers it to 1, a second miss gives
		// 0 and returns -1.
		if(domande[contaOperazioni][5]==soluzione)
		{
			//ha risposto bene
			return 1;
		}
		else
		{
			if((possibilita-1)!=0)
			{
				//resta ancora una possibilità
				return 0;
			}
			else
			{
				//nessuna possibilità rimasta
				return -1;
			}
		}
	}
	
	/**
	 * Handles the next button by grading the checked choice and updating the score, the tries and
	 * the question index. Per question, right first time scores +1, wrong then right scores -0.5+1
	 * = 0.5, and wrong twice scores -0.5, so ten questions range from -5 to 10.
	 */
	public void Prossimo(View v)
	{
		RelativeLayout activity=(RelativeLayout) findViewById(R.id.rltGioco);
		TextView operazione=(TextView) findViewById(R.id.txtDomanda);
		RadioButton soluzioneA=(RadioButton) findViewById(R.id.radioSoluzioneA);
		RadioButton soluzioneB=(RadioButton) findViewById(R.id.radioSoluzioneB);
		RadioButton soluzioneC=(RadioButton) findViewById(R.id.radioSoluzioneC);
		RadioButton soluzioneD=(RadioButton) findViewById(R.id.radioSoluzioneD);
		ImageView img=(ImageView) findViewById(R.id.imgFotoDomanda);
		short esito;
		
		//controllo quale sia stata la risposta selezionata
		if(soluzioneA.isChecked())
		{
			esito=Controlla("A");
		}
		else if(soluzioneB.isChecked())
		{
			esito=Controlla("B");
		}
		else if(soluzioneC.isChecked())
		{
			esito=Controlla("C");
		}
		else if(soluzioneD.isChecked())
		{
			esito=Controlla("D");
		}
		else
		{
			// With nothing checked, no state changes, so pressing the button does not use up a
			// try.
			return;
		}
		
		switch(esito)
		{
			// Handles a second wrong answer: nothing more is subtracted, the -0.5 from the first
			// try stays, and the question is closed.
			case -1:activity.setBackgroundResource(R.drawable.sfondo);
					Toast.makeText(this, "Sbagliato.", Toast.LENGTH_SHORT).show();
					// Reset before moving on so that the next question again allows two tries.
					possibilita=2;
					//in caso sbagli e finisco le operazioni, arriverei ad invocare una delle voci del vettore che non esiste non riuscendo
					//ad avvisare il risultato. mettendo un check posso fermarlo quando le domande sono terminate
					contaOperazioni++;
					
					// The index reaches 10 only after the last question has been closed, and that
					// sends control to the result screen instead.
					if(contaOperazioni<numeroOperazioni)
					{
						operazione.setText((contaOperazioni+1)+"- "+domande[contaOperazioni][0]);
						soluzioneA.setText(domande[contaOperazioni][1]);
						soluzioneB.setText(domande[contaOperazioni][2]);
						soluzioneC.setText(domande[contaOperazioni][3]);
						soluzioneD.setText(domande[contaOperazioni][4]);
						
						switch(mod)
						{
							// contaOperazioni widens from byte to the int parameter and selects
							// the photo for the row just shown.
							case 1: InizializzaImmagineFacile(contaOperazioni, img);
									break;
							case 2: InizializzaImmagineDifficile(contaOperazioni, img);
									break;
						}
					}
					else
					{
						// The score is sent as a double, which FinaleActivity reads with
						// getDoubleExtra. finish closes the quiz so that it is not left behind the
						// result screen.
						Intent fine=new Intent(this, FinaleActivity.class);
						fine.putExtra("Nome", nome.toString());
						fine.putExtra("Modalità", mod);
						fine.putExtra("Punteggio", voto);
						startActivity(fine);
						finish();
					}
					break;
					
			// Handles a first wrong answer: half a point is taken now, and the same question stays
			// on screen for the second try.
			case 0: activity.setBackgroundResource(R.drawable.sfondosbagliato);
					Toast.makeText(this, "Ritenta. Hai ancora una possibilità", Toast.LENGTH_SHORT).show();
					possibilita--;
					voto-=0.5;
					break;
					
			// A right answer adds a full point; after an earlier miss on this question, the net
			// gain is +0.5.
			case 1: activity.setBackgroundResource(R.drawable.sfondocorretto);
					Toast.makeText(this, "Bravo!!",Toast.LENGTH_SHORT).show();
					possibilita=2;
					voto++;
					contaOperazioni++;
					
					// Follows the same advance-or-finish flow as the second-miss branch, now after
					// a correct answer.
					if(contaOperazioni<numeroOperazioni)
					{
						operazione.setText((contaOperazioni+1)+"- "+domande[contaOperazioni][0]);
						soluzioneA.setText(domande[contaOperazioni][1]);
						soluzioneB.setText(domande[contaOperazioni][2]);
						soluzioneC.setText(domande[contaOperazioni][3]);
						soluzioneD.setText(domande[contaOperazioni][4]);
						
						switch(mod)
						{
							case 1: InizializzaImmagineFacile(contaOperazioni, img);
			 						break;
							case 2: InizializzaImmagineDifficile(contaOperazioni, img);
			 						break;
						}
					}
					else
					{
						// Passes the same three extras as the other branch, so FinaleActivity sees
						// the same data however the last question ended.
						Intent fine=new Intent(this, FinaleActivity.class);
						fine.putExtra("Nome", nome.toString());
						fine.putExtra("Modalità", mod);
						fine.putExtra("Punteggio", voto);
						startActivity(fine);
						finish();
					}
					break;
		}
	}
}
