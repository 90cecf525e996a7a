package app.callbacks;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;

import okhttp3.internal.io.FileSystem;

import okio.BufferedSink;
import okio.Okio;

import snapshot.CacheEditor;

/**
 * Stand-in for OkHttp's disk cache (okhttp3.internal.cache.DiskLruCache): entries of valueCount
 * files in a directory, and a journal with a CLEAN or REMOVE line for each change. CacheEditor
 * (kind 8) edits its entries, ConnectionStream reads them, ConnectionCleaner (kind 0) trims it.
 */
public final class JournalCache {
    public final FileSystem fileSystem;
    public final File directory;
    public final File journalFile;
    public final int valueCount;
    public final long maxSize;
    // Whether the file system can delete a file that is still open (every one but Windows').
    public final boolean completesOnDetach;
    // In access order, so the first entry is the least recently used.
    public final LinkedHashMap<String, JournalEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;
    public BufferedSink journalWriter;
    public int redundantOpCount;
    public boolean initialized;
    public boolean closed;
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;

    public JournalCache(FileSystem fileSystem, File directory, int valueCount, long maxSize,
            boolean completesOnDetach) throws IOException {
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.journalFile = new File(directory, "journal");
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.completesOnDetach = completesOnDetach;
        // The constructor writes an empty journal at once, so entries already on disk are not
        // read; DiskLruCache reads and replays its journal lazily, in initialize.
        rebuildJournal();
        initialized = true;
    }

    /** Moves the written files over the clean ones on success; deletes them otherwise. */
    public synchronized void completeEdit(CacheEditor editor, boolean success) {
        // Unlike DiskLruCache, nothing checks that editor is the entry's current one or that a new
        // entry wrote every value, no cleanup is scheduled past maxSize, and errors come out
        // unchecked.
        JournalEntry entry = (JournalEntry) editor.target;
        try {
            for (int i = 0; i < valueCount; i++) {
                File dirty = entry.dirtyFiles.get(i);
                if (success && !entry.zombie && fileSystem.exists(dirty)) {
                    File clean = entry.cleanFiles.get(i);
                    fileSystem.rename(dirty, clean);
                    long length = fileSystem.size(clean);
                    size += length - entry.lengths[i];
                    entry.lengths[i] = length;
                } else {
                    fileSystem.delete(dirty);
                }
            }
            entry.currentEditor = null;
            if (entry.zombie) {
                removeEntry(entry);
                return;
            }
            redundantOpCount++;
            if (entry.readable || success) {
                entry.readable = true;
                journalWriter.writeUtf8(cleanLine(entry));
            } else {
                lruEntries.remove(entry.key);
                journalWriter.writeUtf8("REMOVE " + entry.key + "\n");
            }
            journalWriter.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Deletes the entry's files, unless it is still read where open files cannot be deleted. */
    public synchronized boolean removeEntry(JournalEntry entry) throws IOException {
        if (!completesOnDetach && entry.lockingSourceCount > 0) {
            entry.zombie = true;
            return true;
        }
        for (int i = 0; i < valueCount; i++) {
            fileSystem.delete(entry.cleanFiles.get(i));
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        redundantOpCount++;
        journalWriter.writeUtf8("REMOVE " + entry.key + "\n");
        lruEntries.remove(entry.key);
        return true;
    }

    /** Removes the least recently used entries until the cache fits in maxSize. */
    public synchronized void trimToSize() throws IOException {
        while (size > maxSize) {
            JournalEntry oldest = null;
            for (JournalEntry entry : lruEntries.values()) {
                if (!entry.zombie) {
                    oldest = entry;
                    break;
                }
            }
            if (oldest == null) {
                return;
            }
            removeEntry(oldest);
        }
        mostRecentTrimFailed = false;
    }

    /** The journal is rewritten once it holds at least 2000 lines that no longer count. */
    public boolean journalRebuildRequired() {
        return redundantOpCount >= 2000 && redundantOpCount >= lruEntries.size();
    }

    /** Writes a journal of the current entries only, and appends to it from then on. */
    public synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File tmp = new File(directory, "journal.tmp");
        try (BufferedSink writer = Okio.buffer(fileSystem.sink(tmp))) {
            // DiskLruCache's header has a magic line, the journal version and the app version
            // before valueCount, and it rejects a journal without them.
            writer.writeUtf8("DiskLruCache\n" + valueCount + "\n\n");
            for (JournalEntry entry : lruEntries.values()) {
                writer.writeUtf8(entry.currentEditor != null ? "DIRTY " + entry.key + "\n" : cleanLine(entry));
            }
        }
        fileSystem.rename(tmp, journalFile);
        journalWriter = Okio.buffer(fileSystem.appendingSink(journalFile));
        mostRecentRebuildFailed = false;
    }

    private static String cleanLine(JournalEntry entry) {
        StringBuilder line = new StringBuilder("CLEAN ").append(entry.key);
        for (long length : entry.lengths) {
            line.append(' ').append(length);
        }
        return line.append('\n').toString();
    }
}
