/*
 * Holds the parsed answer of the flag fetch as read-only fields, with the flags grouped into an
 * Android map and two JSON sections.
 */
package app.abtest.model;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

/**
 * Answer of the experiment flags fetch (ExperimentApi.fetchABFlag): the Android experiment flags by
 * key, the hybrid (web) flags of the two hybrid sections, and the ids of the experiments the user
 * is in.
 */
public final class ExperimentResponse {
    /**
     * For an instance built by its constructor, flags and its three sections start empty; exp_ids
     * and expids_trace have no default and stay null until they are filled.
     */
    private Flags flags = new Flags();
    private List<String> exp_ids;
    private String expids_trace;

    public Flags getFlags() {
        return flags;
    }

    public List<String> getExp_ids() {
        return exp_ids;
    }

    public String getExpids_trace() {
        return expids_trace;
    }

    public static final class Flags {
        private HashMap<String, ExperimentValue> android = new HashMap<>();
        private JsonObject shequ = new JsonObject();
        private JsonObject fulishe = new JsonObject();

        public HashMap<String, ExperimentValue> getAndroid() {
            return android;
        }

        public JsonObject getShequ() {
            return shequ;
        }

        public JsonObject getFulishe() {
            return fulishe;
        }
    }
}
