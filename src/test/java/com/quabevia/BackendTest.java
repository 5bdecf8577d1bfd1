package com.quabevia;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import backend.Backend;

/** What each test class starts with: the backend stand-in on this machine, for the whole class. */
public abstract class BackendTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }
}
