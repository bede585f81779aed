package com.weldelia.happinesstrain;

import static org.junit.Assert.*;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The starter service at process start. */
@RunWith(FreshRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class StarterTest {
	/** The starter runs first and prepares analytics, the share folder and the push topics. */
	@Test
	public void processStart() {
		Host.launch();
		assertTrue(Host.services.get(0) instanceof starter);
		assertNotNull(main._ads); // process globals ran
		assertTrue(starter._analytics.IsInitialized());
		assertTrue(new File(starter._provider._sharedfolder).isDirectory());
		Host.pump(50);
		boolean push = false;
		for (Intent i : Host.started)
			push |= i.getComponent() != null && i.getComponent().getClassName().endsWith(".firebasemessaging");
		assertTrue(push);
	}

	/** A saved language (setting.dat) wins, before the home screen picks its icon. */
	@Test
	public void savedLanguageAtStart() throws Exception {
		Files.write(new File(Host.app().getFilesDir(), "setting.dat").toPath(), "language=1\n".getBytes());
		main m = Host.home();
		assertEquals(1, starter._intlanguage);
		assertTrue(main._boolisenglish);
		assertTrue(m._bmlaneng.IsInitialized());
		assertFalse(m._bmlanpers.IsInitialized());
	}
}
