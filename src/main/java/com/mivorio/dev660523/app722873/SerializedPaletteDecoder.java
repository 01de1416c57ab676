/*
 * Reads a Palette back from a stream holding one serialized SerializablePalette, in the form
 * SerializedPaletteEncoder writes.
 */
package com.mivorio.dev660523.app722873;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class SerializedPaletteDecoder implements com.bumptech.glide.load.ResourceDecoder<InputStream, android.support.v7.graphics.Palette> {

    private static com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> readPalette(InputStream is) throws IOException {
        try {
            ObjectInputStream in = new ObjectInputStream(is);
            // Any failure, including a stream holding some other type that fails the cast, becomes
            // an IOException carrying the cause.
            SerializablePalette serializablePalette = (SerializablePalette) in.readObject();
            return new SimpleResource<>(serializablePalette.palette);
        } catch (Exception e) {
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> decode(InputStream source, int width, int height) throws IOException {
        // The requested width and height play no part, since a stored palette has no size.
        return readPalette(source);
    }

    @Override
    public String getId() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }
}
