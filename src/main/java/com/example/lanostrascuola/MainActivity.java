package com.example.lanostrascuola;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

public class MainActivity extends Activity {
	
	byte selezionaMenu=-1;
	private long backPressedTime=0;
	private byte maxLungString=12;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		//Imposto le modalità di gioco disponibili
		Spinner sp= (Spinner)findViewById(R.id.spnModalitaGioco);
		// The order of the entries in TipiModalita must match the switch in Avvia: position 0
		// starts mode 1 and position 1 starts mode 2.
		ArrayAdapter<CharSequence> aa= ArrayAdapter.createFromResource(this, R.array.TipiModalita, android.R.layout.simple_spinner_item);
		aa.setDropDownViewResource(android.R.layout.simple_list_item_checked);
		sp.setAdapter(aa);
		
		//Rimetto il nome passato dalla schermata finale (campo vuoto se non c'è)
		((EditText)findViewById(R.id.edtNome)).setText(getIntent().getStringExtra("Nome"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true is what makes the menu show.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) 
		{
			case R.id.itmguidaGioco:
				String stringa="Benvenuto all' app \"La Nostra Scuola\"\n\n" + 
				"Una volta inserito il nome e la modalità di gioco che si vuole affrontare, il gioco avrà inizio.\n\n" +
				"Dopo di ciò, ti verranno fatte delle domande a risposta multipla su alcune immagini scattate all' interno dell' istituto.\n" +
				"Una volta selezionato la risposta tra le 4 possibilità, premere il bottone \"Prossimo\".\n\n" +
				"In caso di risposta giusta guadagnerai un punto. Se la risposta selezionata non era quella giusta, avrai ancora una seconda possibilità (se indovinerai guadagnerai +0,5 punti ma se fosse sbagliata ti verranno sottratti -0,5 punti dal tuo punteggio finale.\n\n" + 
				"Buon Divertimento!!";
				
				//Creo l' alert con notifica informazioni
				AlertDialog.Builder dlgAlertGuida=new AlertDialog.Builder(this);
				dlgAlertGuida.setMessage(stringa);
				dlgAlertGuida.setTitle("Regole del gioco");
				// A null listener means OK just dismisses the dialog.
				dlgAlertGuida.setPositiveButton("OK", null);
				dlgAlertGuida.setCancelable(true);
				dlgAlertGuida.create().show();
				break;
			
			case R.id.itmProgrammatori:
				//Creo l' alert con notifica informazioni
				AlertDialog.Builder dlgAlertProgrammatori=new AlertDialog.Builder(this);
				dlgAlertProgrammatori.setMessage("L' applicazione \"La Nostra Scuola\" è stata realizzata dal team:\n\n" +
												 "- Rossi Marco\n"+
												 "- Bianchi Luca\n"+
												 "- Verdi Paolo"
												 );
				dlgAlertProgrammatori.setTitle("Programmatori");
				dlgAlertProgrammatori.setPositiveButton("OK", null);
				dlgAlertProgrammatori.setCancelable(true);
				dlgAlertProgrammatori.create().show();
				
				break;	
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		
		//se premo il bottone di ritorno indietro una volta, mi stampa un messaggio di notifica,
		//se invece premo di nuovo entro 2 secondi torno alla home del dispositivo
		long t = System.currentTimeMillis();
		
		// backPressedTime starts at 0, so the first press always shows the toast and records the
		// time. A second press within 2000 ms opens the home screen instead of finishing this
		// activity.
		if (t - backPressedTime > 2000) 
		{    
			backPressedTime = t;
			Toast.makeText(this, "Toccare nuovamente per uscire", Toast.LENGTH_SHORT).show();
		}
		else
		{    
			// This only brings the launcher forward, so this activity stays in its task.
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	public void Avvia(View v)
	{
		//Creo gli oggetti di interfaccia
		EditText nome=(EditText)findViewById(R.id.edtNome);
		Spinner modalita=(Spinner)findViewById(R.id.spnModalitaGioco);

		
		//salvo la stringa vuota in una variabile
		String stringaNull=new String("");

		//Controllo se è stata digitata almeno una lettera all' interno del campo nome
		if(stringaNull.equals(nome.getText().toString()))
		{
			Toast.makeText(this, "Non hai digitato il nome", Toast.LENGTH_LONG).show();
		}
		//Se non soddisfa quella scritta sopra controllo se la lunghezza del nome è troppo estesa...
		else if(nome.getText().length() >= maxLungString)
		{
			// Names of 12 or more characters are rejected, so accepted names are 1 to 11
			// characters. Only the empty string is caught above, so a name of spaces passes.
			Toast.makeText(this, "Nome digitato troppo esteso", Toast.LENGTH_LONG).show();
		}
		else
		{
			//Per avviare il gioco devo stabilire quale modalità ho selezionato
			switch (modalita.getSelectedItemPosition())
			{
				case 0: //Principiante;
						Intent principiante=new Intent(this,GiocoActivity.class);
						principiante.putExtra("Nome", nome.getText().toString());
						// The extra keys "Nome" and "Modalità" are sent exactly as written,
						// accented letter included.
						principiante.putExtra("Modalità",1);
						startActivity(principiante);
						break;
						
				case 1: //Esperto
						Intent esperto=new Intent(this,GiocoActivity.class);
						esperto.putExtra("Nome", nome.getText().toString());
						esperto.putExtra("Modalità",2);
						startActivity(esperto);
						break;
						
				// This runs when the spinner has no selection (position -1) or when the array
				// gains a third entry.
				default:Toast.makeText(this, "Non hai selezionato nessuna modalità di gioco", Toast.LENGTH_LONG).show();
						break;
			}	
		}
	}
}
