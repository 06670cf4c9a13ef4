/*
 * Drives GiocoActivity as a player would, clicking a radio option and then Prossimo, and reads
 * back the toast, the background and the question text. It covers the first question of each mode,
 * right, missing and wrong answers, and the hand-off to FinaleActivity after ten questions with
 * the computed score. Toasts are read through ShadowToast, so each check sees only the latest one
 * shown.
 */
package com.example.lanostrascuola;

import static com.example.lanostrascuola.Schermate.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class GiocoActivityTest
{
	/**
	 * Correct letters of the ten questions in order, for mode 1 and mode 2; the full-run and score
	 * tests answer from these.
	 */
	static final String RISPOSTE_FACILI="CADBCADBAC";
	static final String RISPOSTE_DIFFICILI="BCDABDBCAB";
	
	static void rispondi(GiocoActivity gioco, char lettera)
	{
		// The letter picks its radio by offset from 'A', so only 'A' to 'D' are valid; any other
		// letter falls outside the array.
		int[] radio={R.id.radioSoluzioneA, R.id.radioSoluzioneB, R.id.radioSoluzioneC, R.id.radioSoluzioneD};
		gioco.findViewById(radio[lettera-'A']).performClick();
		bottone(gioco, "Prossimo").performClick();
	}
	
	static String domanda(GiocoActivity gioco)
	{
		return ((TextView) gioco.findViewById(R.id.txtDomanda)).getText().toString();
	}
	
	/** Controlla il messaggio, lo sfondo e la domanda mostrati dopo una risposta */
	static void esito(GiocoActivity gioco, String messaggio, int sfondoGioco, String domandaMostrata)
	{
		assertEquals(messaggio, ShadowToast.getTextOfLatestToast());
		assertEquals(sfondoGioco, sfondo(gioco, R.id.rltGioco));
		assertEquals(domandaMostrata, domanda(gioco));
	}
	
	/** Una lettera sbagliata per la domanda che ha questa risposta */
	static char sbagliata(char giusta)
	{
		// Any letter but the right one is wrong, so 'A' maps to 'B' and every other letter to 'A'.
		return giusta=='A' ? 'B' : 'A';
	}
	
	@Test
	public void apreLaPrimaDomandaDiOgniModalita()
	{
		GiocoActivity facile=apri(GiocoActivity.class, gioco("Mario", 1));
		assertEquals("1- A chi è dedicata questa statua?", domanda(facile));
		assertEquals("Cesare Battisti", ((RadioButton) facile.findViewById(R.id.radioSoluzioneA)).getText().toString());
		assertEquals("Camillo Cavour", ((RadioButton) facile.findViewById(R.id.radioSoluzioneD)).getText().toString());
		assertEquals(R.drawable.lv1f, sfondo(facile, R.id.imgFotoDomanda));
		
		GiocoActivity difficile=apri(GiocoActivity.class, gioco("Mario", 2));
		assertEquals("1- Dove si trova questa zona?", domanda(difficile));
		assertEquals("Ex-biblioteca", ((RadioButton) difficile.findViewById(R.id.radioSoluzioneB)).getText().toString());
		assertEquals(R.drawable.lv1d, sfondo(difficile, R.id.imgFotoDomanda));
	}
	
	@Test
	public void rispostaGiustaPassaAllaDomandaSuccessiva()
	{
		GiocoActivity gioco=apri(GiocoActivity.class, gioco("Mario", 1));
		rispondi(gioco, 'C');
		
		esito(gioco, "Bravo!!", R.drawable.sfondocorretto, "2- Dove si trova?");
		assertEquals(R.drawable.lv2f, sfondo(gioco, R.id.imgFotoDomanda));
	}
	
	@Test
	public void nessunaRispostaPoiSbagliataUnaEDueVolte()
	{
		GiocoActivity gioco=apri(GiocoActivity.class, gioco("Mario", 2));
		// Prossimo with no option chosen shows no toast and keeps the first question.
		bottone(gioco, "Prossimo").performClick();
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals("1- Dove si trova questa zona?", domanda(gioco));
		
		// The first wrong answer keeps the same question on the wrong-answer background; the
		// second wrong answer moves on with the plain background.
		rispondi(gioco, 'A');
		esito(gioco, "Ritenta. Hai ancora una possibilità", R.drawable.sfondosbagliato, "1- Dove si trova questa zona?");
		
		rispondi(gioco, 'C');
		esito(gioco, "Sbagliato.", R.drawable.sfondo, "2- Dove posso trovarli?");
		assertEquals(R.drawable.lv2d, sfondo(gioco, R.id.imgFotoDomanda));
	}
	
	@Test
	public void dopoLaDecimaDomandaApreIlRisultato()
	{
		GiocoActivity gioco=apri(GiocoActivity.class, gioco("Mario", 1));
		// Ten right answers in mode 1 give the full 10 points, and GiocoActivity finishes itself
		// after starting FinaleActivity.
		for(char giusta : RISPOSTE_FACILI.toCharArray())
			rispondi(gioco, giusta);
		
		Intent finale=avviata(gioco, FinaleActivity.class);
		assertEquals("Mario", finale.getStringExtra("Nome"));
		assertEquals(1, finale.getIntExtra("Modalità", 0));
		assertEquals(10, finale.getDoubleExtra("Punteggio", 0), 0);
		assertTrue(gioco.isFinishing());
	}
	
	@Test
	public void punteggioConSecondoTentativoEDueErrori()
	{
		GiocoActivity gioco=apri(GiocoActivity.class, gioco("Mario", 2));
		char[] giuste=RISPOSTE_DIFFICILI.toCharArray();
		// Prima domanda: sbagliata e poi giusta (+0,5); ultima: sbagliata due volte (-0,5)
		rispondi(gioco, sbagliata(giuste[0]));
		rispondi(gioco, giuste[0]);
		for(int i=1; i<giuste.length-1; i++)
			rispondi(gioco, giuste[i]);
		rispondi(gioco, sbagliata(giuste[9]));
		rispondi(gioco, sbagliata(giuste[9]));
		
		Intent finale=avviata(gioco, FinaleActivity.class);
		assertEquals(2, finale.getIntExtra("Modalità", 0));
		// Questions 2 to 9 give 8 points, the first adds 0.5 and the last takes 0.5 away: 8 + 0.5
		// - 0.5 = 8, the score that enables the next level on the final screen.
		assertEquals(8, finale.getDoubleExtra("Punteggio", 0), 0);
		assertTrue(gioco.isFinishing());
	}
	
	@Test
	public void indietroEsceDalGioco()
	{
		GiocoActivity gioco=apri(GiocoActivity.class, gioco("Mario", 1));
		gioco.onBackPressed();
		assertTrue(gioco.isFinishing());
	}
}
