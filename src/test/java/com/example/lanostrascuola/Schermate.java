/*
 * Shared helpers for the tests: open an activity with a chosen intent, build the extras
 * GiocoActivity and FinaleActivity read, find a button by its text, and read which resource a
 * background came from or which activity was started.
 */
package com.example.lanostrascuola;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.robolectric.Robolectric;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Aiuti dei test: aprono le schermate e premono i bottoni come l'utente. */
class Schermate
{
	static <T extends Activity> T apri(Class<T> classe, Intent intent)
	{
		// setup() runs create, start and resume, so the views are ready when this returns.
		return Robolectric.buildActivity(classe, intent).setup().get();
	}
	
	static Intent gioco(String nome, int modalita)
	{
		// The keys, including the accented "Modalità", must match exactly what the activities
		// read.
		return new Intent().putExtra("Nome", nome).putExtra("Modalità", modalita);
	}
	
	static Intent finale(String nome, int modalita, double punteggio)
	{
		return gioco(nome, modalita).putExtra("Punteggio", punteggio);
	}
	
	/** Il bottone con questo testo; performClick passa per l'onClick del layout. */
	static View bottone(Activity a, String testo)
	{
		ArrayList<View> trovati=new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(trovati, testo, View.FIND_VIEWS_WITH_TEXT);
		// Fails unless exactly one view carries the text, so a click never lands on the wrong
		// view.
		assertEquals(testo, 1, trovati.size());
		return trovati.get(0);
	}
	
	/** La risorsa da cui è nato lo sfondo della vista con questo id */
	static int sfondo(Activity a, int id)
	{
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}
	
	/** L'activity che a ha appena avviato, controllandone la classe. */
	static Intent avviata(Activity a, Class<?> classe)
	{
		// This takes the intent off the queue; if nothing was started it is null and the next line
		// throws before comparing classes.
		Intent intent=shadowOf(a).getNextStartedActivity();
		assertEquals(classe.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
