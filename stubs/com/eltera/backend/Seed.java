// Part of the stand-in for the app's rental backend: reads the seed data file seed.json.
package com.eltera.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Finds seed.json: the file named by the system property "backend.seed", else the class path
 * resource com/eltera/backend/seed.json, else stubs/com/eltera/backend/seed.json under the working
 * directory. "${base}" in it becomes the server's base URL (images are served by the server).
 */
final class Seed {
    static final String RESOURCE = "com/eltera/backend/seed.json";

    private Seed() {
    }

    static JsonObject load(String baseUrl) throws IOException {
        String text;
        try (InputStream in = open()) {
            text = new String(Backend.readAll(in), StandardCharsets.UTF_8);
        }
        return JsonParser.parseString(text.replace("${base}", baseUrl)).getAsJsonObject();
    }

    private static InputStream open() throws IOException {
        String prop = System.getProperty("backend.seed");
        if (prop != null) return new FileInputStream(prop);
        InputStream in = Seed.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in != null) return in;
        File file = new File("stubs/" + RESOURCE);
        if (file.isFile()) return new FileInputStream(file);
        throw new IOException("seed.json not found (class path " + RESOURCE + " or " + file.getAbsolutePath() + ")");
    }
}
