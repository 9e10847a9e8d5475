package com.valmeza.dongpengapp;

import com.google.gson.JsonObject;
import com.valmeza.dongpengapp.host.Host;
import com.valmeza.dongpengapp.main.ui.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;

import stubs.server.StubServer;

/** Base of the job tests: each starts from the app's launcher against a fresh back-end store. */
@RunWith(Host.Runner.class)
public abstract class HostTest {
    protected Host host;

    @Before
    public void startApp() {
        StubServer.start();
        StubServer.reset();
        host = Host.launch();
    }

    /** Taps through the three splash pages to the login screen. */
    protected Host toLogin() {
        host.click("banner").click("banner").click("banner");
        return host;
    }

    /** Logs in from the start as a seeded user and lands on the main screen. */
    protected Host login(String username) {
        toLogin().type("et_username", username).type("et_password", "123456").click("btn_login");
        host.top(MainActivity.class);
        return host;
    }

    protected static JsonObject record(String collection, String field, Object value) {
        return StubServer.store().find(collection, field, value);
    }
}
