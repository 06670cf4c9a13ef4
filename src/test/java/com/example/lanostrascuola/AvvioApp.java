/*
 * Launches MainActivity through Robolectric's create, start and resume lifecycle, draws its decor
 * view into an ARGB bitmap and writes it as a PNG under target, printing the absolute path so the
 * screenshot can be found after the run.
 */
package com.example.lanostrascuola;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Avvio dell'app nel suo host (Robolectric), come farebbe il launcher: apre MainActivity,
 * disegna la finestra in target/avvio.png e ne stampa il percorso.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvvioApp
{
	@Test
	public void avvia() throws Exception
	{
		MainActivity main=Robolectric.buildActivity(MainActivity.class).setup().get();
		View finestra=main.getWindow().getDecorView();
		// setup() has already laid the window out, so the decor view's width and height give a
		// bitmap the size of the whole screen.
		Bitmap schermo=Bitmap.createBitmap(finestra.getWidth(), finestra.getHeight(), Bitmap.Config.ARGB_8888);
		finestra.draw(new Canvas(schermo));
		
		File png=new File("target/avvio.png");
		try(FileOutputStream out=new FileOutputStream(png))
		{
			schermo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Schermata: "+png.getAbsolutePath());
	}
}
