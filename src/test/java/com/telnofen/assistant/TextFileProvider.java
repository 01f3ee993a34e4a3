/*
 * Provides a document source for import tests. serve writes the bytes into the provider's cache
 * folder and returns a URI that the app's content resolver answers through this provider. query
 * reports the URI's last path segment as the display name, and openFile opens that same file
 * read-only. Every type is reported as text/plain, and insert, update and delete change nothing.
 */
package com.telnofen.assistant;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Serves files of the test's cache folder as content://test.files/NAME, as a document picker would. */
public class TextFileProvider extends ContentProvider {

    /** Writes the file and returns its content URI. */
    public static Uri serve(String name, byte[] content) throws IOException {
        // Each call registers a new provider for the test.files authority, so the URIs returned
        // here resolve through the application's content resolver.
        ContentProvider provider = Robolectric.setupContentProvider(TextFileProvider.class, "test.files");
        // The name is both the file name and the URI's last segment, which is how openFile and
        // query find it again, so it must be a single path segment.
        try (FileOutputStream out = new FileOutputStream(new File(provider.getContext().getCacheDir(), name))) {
            out.write(content);
        }
        return Uri.parse("content://test.files/" + name);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
        cursor.addRow(new Object[]{uri.getLastPathSegment()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A URI whose file was never served makes open throw FileNotFoundException.
        return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()),
                ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "text/plain";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
