/*
 * Checks FinaleActivity opened with a name, a mode and a score: how each score band is shown, when
 * the next-level button is enabled, and which intent each way out sends. Every check opens a fresh
 * activity through Schermate, then reads back views, background resources and the next started
 * intent.
 */
package com.example.lanostrascuola;

import static com.example.lanostrascuola.Schermate.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class FinaleActivityTest
{
	/**
	 * Expected text colours for failing and passing scores, compared as ints with the TextView's
	 * current colour.
	 */
	static final int ROSSO=Color.parseColor("#FF0000");
	static final int VERDE=Color.parseColor("#6B8E23");
	
	/**
	 * Opens the screen for "mario" in mode 1 and checks label, score text, colour, screen
	 * background and result image together; the label expects the name upper-cased, so "mario"
	 * shows as MARIO.
	 */
	static void controlla(double punti, String testo, int colore, int sfondo, int immagine)
	{
		FinaleActivity finale=apri(FinaleActivity.class, finale("mario", 1, punti));
		TextView punteggio=(TextView) finale.findViewById(R.id.txtPunteggioFinale);
		assertEquals("Il punteggio di MARIO è di:", ((TextView) finale.findViewById(R.id.txtTestoPunteggio)).getText().toString());
		assertEquals(testo, punteggio.getText().toString());
		assertEquals(colore, punteggio.getCurrentTextColor());
		assertEquals(sfondo, sfondo(finale, R.id.rltFinale));
		assertEquals(immagine, sfondo(finale, R.id.imgFotoEsito));
	}
	
	@Test
	public void mostraNomeEPunteggio()
	{
		controlla(7.5, "7.5 / 10", VERDE, R.drawable.sfondocorretto, R.drawable.punteggiomedio);
	}
	
	@Test
	public void fasceDiPunteggio()
	{
		// Bands as these cases pin them: 10 gets the high image, 7.5 the medium one, 6 still
		// passes, 5.5 fails, and 0 or below prints N.C. instead of the number.
		controlla(10, "10.0 / 10", VERDE, R.drawable.sfondocorretto, R.drawable.punteggioalto);
		controlla(6, "6.0 / 10", VERDE, R.drawable.sfondocorretto, R.drawable.punteggiosufficiente);
		controlla(5.5, "5.5 / 10", ROSSO, R.drawable.sfondosbagliato, R.drawable.punteggioinsufficiente);
		controlla(0, "N.C. / 10", ROSSO, R.drawable.sfondosbagliato, R.drawable.punteggionegativo);
		controlla(-2, "N.C. / 10", ROSSO, R.drawable.sfondosbagliato, R.drawable.punteggionegativo);
	}
	
	@Test
	public void livelloSuccessivoDa8PuntiApreLaModalita2()
	{
		// 8 is the lowest score these tests see enabling the button, and only from mode 1; the
		// click starts GiocoActivity with the same name and mode 2.
		FinaleActivity finale=apri(FinaleActivity.class, finale("Mario", 1, 8));
		assertTrue(finale.findViewById(R.id.btnLvSuccessivo).isEnabled());
		finale.findViewById(R.id.btnLvSuccessivo).performClick();
		
		Intent gioco=avviata(finale, GiocoActivity.class);
		assertEquals("Mario", gioco.getStringExtra("Nome"));
		assertEquals(2, gioco.getIntExtra("Modalità", 0));
	}
	
	@Test
	public void livelloSuccessivoSpentoSotto8EInModalita2()
	{
		assertFalse(apri(FinaleActivity.class, finale("Mario", 1, 7.5)).findViewById(R.id.btnLvSuccessivo).isEnabled());
		assertFalse(apri(FinaleActivity.class, finale("Mario", 2, 10)).findViewById(R.id.btnLvSuccessivo).isEnabled());
	}
	
	@Test
	public void indietroEBackTornanoAllInizio()
	{
		FinaleActivity finale=apri(FinaleActivity.class, finale("Mario", 1, 7));
		bottone(finale, "Indietro").performClick();
		assertEquals("Mario", avviata(finale, MainActivity.class).getStringExtra("Nome"));
		
		// Back must both start MainActivity and finish this screen.
		finale.onBackPressed();
		avviata(finale, MainActivity.class);
		assertTrue(finale.isFinishing());
	}
}
