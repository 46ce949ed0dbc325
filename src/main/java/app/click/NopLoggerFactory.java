/*
 * Logger factory that returns the shared no-op SLF4J logger for every name, so anything logged
 * through it is discarded.
 */
package app.click;

import org.slf4j.Logger;

import org.slf4j.helpers.NOPLogger;

import org.slf4j.ILoggerFactory;

public final class NopLoggerFactory implements ILoggerFactory {

	@Override
	public final Logger getLogger(String name) {
		return NOPLogger.NOP_LOGGER;
	}
}
