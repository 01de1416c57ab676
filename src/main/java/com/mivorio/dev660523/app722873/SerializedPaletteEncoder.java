/*
 * Stores a Palette by wrapping it in SerializablePalette and writing it with Java object
 * serialization, returning false if writing throws an IOException.
 */
package com.mivorio.dev660523.app722873;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializedPaletteEncoder implements com.bumptech.glide.load.ResourceEncoder<android.support.v7.graphics.Palette> {

    private static boolean writePalette(com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> resource, OutputStream os) {
        SerializablePalette serializablePalette = new SerializablePalette(resource.get());
        boolean success = false;

        try {
            ObjectOutputStream out = new ObjectOutputStream(os);
            out.writeObject(serializablePalette);
            // flush pushes the object stream's buffered data into os; os itself is left open for
            // the caller.
            out.flush();
            success = true;
        } catch (IOException e) {
        }

        return success;
    }

    @Override
    public String getId() {
        // The id is the simple class name, identical for every instance.
        return SerializedPaletteEncoder.class.getSimpleName();
    }

    @Override
    public boolean encode(com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> resource, OutputStream os) {
        return writePalette(resource, os);
    }
}
