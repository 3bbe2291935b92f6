/*
 * Extends the Apache Commons Net FTP client so that get, put and list each set the transfer type
 * and open a raw data socket for one command.
 */
package com.renrorel.protocols;

import java.io.IOException;
import java.net.Socket;

public class FTPClient extends org.apache.commons.net.ftp.FTPClient {
    public Socket getFile(String path, boolean binary) throws IOException { return open("RETR", path, binary); }
    public Socket putFile(String path, boolean binary) throws IOException { return open("STOR", path, binary); }
    public Socket list(String path, boolean binary) throws IOException { return open("LIST", path, binary); }

    private Socket open(String command, String path, boolean binary) throws IOException {
        setFileType(binary ? BINARY_FILE_TYPE : ASCII_FILE_TYPE);
        // The result is null when the server refuses the command, and the last reply text becomes
        // the exception message.
        Socket socket = _openDataConnection_(command, path);
        if (socket == null) {
            throw new IOException(getReplyString());
        }
        return socket;
    }

    public void disconnect() {
        // Logs out while the control connection is still open, then closes it; no IOException
        // reaches the caller.
        try {
            logout();
            super.disconnect();
        } catch (IOException e) {
        }
    }
}
