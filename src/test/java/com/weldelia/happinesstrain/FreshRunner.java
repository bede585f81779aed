package com.weldelia.happinesstrain;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test in a sandbox of its own, so that every test starts a new process: the app's
 * process globals (statics) start fresh, as on a device after the process was killed.
 */
public class FreshRunner extends RobolectricTestRunner {
	private static final AtomicInteger count = new AtomicInteger();

	public FreshRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquireClass("process" + count.incrementAndGet()).build();
	}
}
