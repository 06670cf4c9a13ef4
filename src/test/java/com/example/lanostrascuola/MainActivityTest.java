/*
 * Covers the start screen: its initial fields, the name and mode checks before Avvia starts
 * GiocoActivity, the double back press that leaves for the home screen, and the name passed back
 * from FinaleActivity. A rejected start is checked by the latest toast plus an empty queue of
 * started intents.
 */
package com.example.lanostrascuola;

import static com.example.lanostrascuola.Schermate.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void avvioMostraNomeModalitaEAvviaSottoLaBarra()
	{
		// Avviata come dal launcher, senza extra
		MainActivity main=Robolectric.buildActivity(MainActivity.class).setup().get();
		EditText nome=(EditText) main.findViewById(R.id.edtNome);
		Spinner modalita=(Spinner) main.findViewById(R.id.spnModalitaGioco);
		
		// With no extras the name field starts empty and the spinner offers exactly the two modes.
		assertEquals("", nome.getText().toString());
		assertEquals(2, modalita.getCount());
		assertEquals("Principiante", modalita.getItemAtPosition(0).toString());
		assertEquals("Esperto", modalita.getItemAtPosition(1).toString());
		assertTrue(bottone(main, "Avvia").isShown());
		assertTrue(main.getActionBar().isShowing());
		// The name field's top must sit at or below the action bar's height, so content is not
		// drawn beneath the bar.
		int[] posizione=new int[2];
		nome.getLocationInWindow(posizione);
		assertTrue(posizione[1] >= main.getActionBar().getHeight());
	}
	
	@Test
	public void avviaPrincipianteApreIlGiocoInModalita1()
	{
		MainActivity main=apri(MainActivity.class, new Intent());
		((EditText) main.findViewById(R.id.edtNome)).setText("Mario");
		bottone(main, "Avvia").performClick();
		
		Intent gioco=avviata(main, GiocoActivity.class);
		assertEquals("Mario", gioco.getStringExtra("Nome"));
		// Spinner position 0 is sent as mode 1 and position 1 as mode 2, so the mode is the
		// position plus one.
		assertEquals(1, gioco.getIntExtra("Modalità", 0));
	}
	
	@Test
	public void avviaControllaNomeEModalita()
	{
		MainActivity main=apri(MainActivity.class, new Intent());
		EditText nome=(EditText) main.findViewById(R.id.edtNome);
		Spinner modalita=(Spinner) main.findViewById(R.id.spnModalitaGioco);
		
		bottone(main, "Avvia").performClick();
		assertEquals("Non hai digitato il nome", ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity takes intents off the queue, so null here means this click
		// started nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
		
		// Twelve characters are rejected while eleven (below) are accepted, so 11 is the longest
		// name allowed.
		nome.setText("Mariolino123");
		bottone(main, "Avvia").performClick();
		assertEquals("Nome digitato troppo esteso", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		
		// 11 caratteri sono ancora accettati
		nome.setText("Mariolino12");
		modalita.setSelection(1);
		bottone(main, "Avvia").performClick();
		assertEquals(2, avviata(main, GiocoActivity.class).getIntExtra("Modalità", 0));
		
		// With no mode selected Avvia refuses even though the name is valid.
		modalita.setSelection(AdapterView.INVALID_POSITION);
		bottone(main, "Avvia").performClick();
		assertEquals("Non hai selezionato nessuna modalità di gioco", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}
	
	@Test
	public void indietroDueVolteApreLaHome()
	{
		MainActivity main=apri(MainActivity.class, new Intent());
		main.onBackPressed();
		assertEquals("Toccare nuovamente per uscire", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		
		// The first press only warned with a toast; this second one sends ACTION_MAIN with
		// CATEGORY_HOME.
		main.onBackPressed();
		Intent home=shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
	
	@Test
	public void ilNomeTornatoDallaSchermataFinaleStaNelCampo()
	{
		FinaleActivity finale=apri(FinaleActivity.class, finale("Mario", 1, 7));
		bottone(finale, "Indietro").performClick();
		// The intent FinaleActivity sent is fed into a new MainActivity, so its name extra is what
		// fills the field.
		MainActivity main=apri(MainActivity.class, avviata(finale, MainActivity.class));
		
		assertEquals("Mario", ((EditText) main.findViewById(R.id.edtNome)).getText().toString());
	}
}
