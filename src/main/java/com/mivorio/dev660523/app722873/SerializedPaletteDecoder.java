package com.mivorio.dev660523.app722873;

import com.bumptech.glide.load.resource.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Reads a palette written by SerializedPaletteEncoder through Java serialization. The width and
 * height are ignored.
 */
public class SerializedPaletteDecoder implements com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> {

    private static com.bumptech.glide.load.b.l<android.support.v7.d.b> readPalette(InputStream is) throws IOException {
        try {
            ObjectInputStream in = new ObjectInputStream(is);
            SerializablePalette serializablePalette = (SerializablePalette) in.readObject();
            com.bumptech.glide.load.b.l<android.support.v7.d.b> resource = new c_2<>(serializablePalette.palette);
            return resource;
        } catch (Exception e) {
            // Any failure, including a bad cast, becomes an IOException that keeps the cause.
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public com.bumptech.glide.load.b.l<android.support.v7.d.b> a(InputStream source, int width, int height) throws IOException {
        return readPalette(source);
    }

    @Override
    public String a() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }
}
