/*
 * Builds one JsonMapper when the class loads, registering only the shared AdapterFactory, and
 * exposes it as mapper.
 */
package app.wallet.ui;

import adapters.AdapterFactory;

import json.JsonMapper;

public final class MinimalMoshi {

    public static final JsonMapper mapper;

    static {
        JsonMapper.Builder builder = new JsonMapper.Builder();
        builder.addFactory(new AdapterFactory());
        mapper = new JsonMapper(builder);
    }
}
