/*
 * Checks that both options-menu entries, Guida and Programmatori, behave the same on all three
 * screens by filling a blank menu from each screen and selecting the item. Each choice must open
 * an AlertDialog, whose title and message are then checked.
 */
package com.example.lanostrascuola;

import static com.example.lanostrascuola.Schermate.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	/** Sceglie la voce dal menu di ognuna delle tre schermate e ne restituisce i dialoghi */
	static AlertDialog[] scegli(int voce, String titolo)
	{
		// Each screen is opened fresh with valid extras so its onCreate runs normally.
		Activity[] schermate={
			apri(MainActivity.class, new Intent()),
			apri(GiocoActivity.class, gioco("Mario", 1)),
			apri(FinaleActivity.class, finale("Mario", 1, 7))
		};
		AlertDialog[] dialoghi=new AlertDialog[schermate.length];
		for(int i=0; i<schermate.length; i++)
		{
			// Il menu vuoto che la finestra passa all'activity da riempire
			Menu menu=new PopupMenu(schermate[i], schermate[i].getWindow().getDecorView()).getMenu();
			// Calling onCreatePanelMenu directly fills the menu without showing a real options
			// panel; true means the activity wants the menu shown.
			assertTrue(schermate[i].onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
			MenuItem item=menu.findItem(voce);
			assertEquals(titolo, item.getTitle().toString());
			schermate[i].onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
			// Read right after the selection, so each entry is the dialog this screen just opened.
			dialoghi[i]=ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialoghi[i].isShowing());
		}
		return dialoghi;
	}
	
	@Test
	public void guidaMostraLeRegole()
	{
		for(AlertDialog dialogo : scegli(R.id.itmguidaGioco, "Guida"))
		{
			assertEquals("Regole del gioco", shadowOf(dialogo).getTitle().toString());
			assertTrue(shadowOf(dialogo).getMessage().toString().contains("+0,5 punti"));
		}
	}
	
	@Test
	public void programmatoriMostraIlTeam()
	{
		for(AlertDialog dialogo : scegli(R.id.itmProgrammatori, "Programmatori"))
		{
			assertEquals("Programmatori", shadowOf(dialogo).getTitle().toString());
			assertTrue(shadowOf(dialogo).getMessage().toString().contains("realizzata dal team"));
		}
	}
}
