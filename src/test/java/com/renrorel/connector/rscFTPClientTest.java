/*
 * Tests the client end to end against an in-memory FTP server holding /a with two lines, covering
 * get, list and put.
 */
package com.renrorel.connector;

import com.renrorel.entry.Entry;
import org.junit.Assert;
import org.junit.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

public class rscFTPClientTest extends Assert {
    /**
     * JUnit builds a new instance for each test, so each test starts from this file system alone.
     */
    private final UnixFakeFileSystem files = new UnixFakeFileSystem();

    {
        files.add(new FileEntry("/a", "one\ntwo\n"));
    }

    private rscFTPClient connect(String operation, String path) throws Exception {
        FakeFtpServer server = new FakeFtpServer();
        server.setFileSystem(files);
        server.addUserAccount(new UserAccount("u", "p", "/"));
        // Port 0 lets the server choose a free port, which is read back after start.
        server.setServerControlPort(0);
        server.start();
        return Example.connect("ftpServer=localhost", "ftpPort=" + server.getServerControlPort(), "ftpUser=u", "ftpPass=p",
                "ftpOperation=" + operation, "ftpPath=" + path);
    }

    @Test
    public void get() throws Exception {
        rscFTPClient client = connect("get", "/a");
        assertEquals("one", client.getNextEntry().get("line"));
        assertEquals("two", client.getNextEntry().get("line"));
        // The trailing newline yields no empty third entry.
        assertNull(client.getNextEntry());
    }

    @Test
    public void list() throws Exception {
        // A listing line ends with the file name.
        assertTrue(connect("list", "/").getNextEntry().get("line").endsWith(" a"));
    }

    @Test
    public void put() throws Exception {
        rscFTPClient client = connect("put", "/b");
        Entry entry = new Entry();
        entry.put("line", "three");
        client.putEntry(entry);
        // Terminated before the read-back, which uses a new server over the same files object and
        // so sees /b.
        client.terminate();
        assertEquals("three", connect("get", "/b").getNextEntry().get("line"));
    }
}
