/*
 * Exposes an FTP server as an entry source or sink. initialize reads the connection parameters,
 * connects and logs in; for a put operation it also opens the upload data socket and attaches a
 * writing parser. selectEntries opens a download or listing socket for get or list and attaches a
 * reading parser. getNextEntry and putEntry just delegate to that parser, so they need those setup
 * calls first.
 */
package com.renrorel.connector;

import com.renrorel.entry.Entry;
import com.renrorel.protocols.FTPClient;

import java.net.Socket;

public class rscFTPClient extends rscConnector {
    private FTPClient ftp;
    private Exception lastError;
    private boolean binary;
    private Socket socket;
    private final String myName = "Metamerge FTP Connector";

    public rscFTPClient() {
        setName(myName);
    }

    public void terminate() {
        logmsg(getName() + " terminate");
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            logmsg("While closing socket: " + e);
        }
        super.terminate();
        if (ftp != null) {
            ftp.disconnect();
        }
        ftp = null;
    }

    public void initialize(Object connectParams) throws Exception {
        String server = getParam("ftpServer");
        String port = getParam("ftpPort");
        String user = getParam("ftpUser");
        String pass = getParam("ftpPass");
        String transferMode = getParam("ftpTransferMode");
        // An unset mode gives text transfer, while any value other than ASCII, such as "BINARY",
        // gives binary.
        binary = transferMode != null && !transferMode.equalsIgnoreCase("ASCII");
        if (server != null) {
            ftp = new FTPClient();
            debug("Open FTP Server at " + server + ":" + (port == null ? "21" : port));
            if (port != null) {
                // A non-numeric port throws NumberFormatException here, before any login.
                ftp.connect(server, Integer.parseInt(port));
            } else {
                ftp.connect(server, FTPClient.DEFAULT_PORT);
            }
            debug("Login FTP Server as " + user);
            ftp.login(user, pass);
            if ("put".equalsIgnoreCase(getParam("ftpOperation"))) {
                // The upload socket is opened during setup, so putEntry can write without a select
                // step.
                socket = ftp.putFile(getParam("ftpPath"), binary);
                initParser(null, socket.getOutputStream());
            }
        } else {
            // Only a missing ftpServer reaches this; user and password are not checked.
            throw new Exception("Must specify ftpHost/ftpUser/ftpPass");
        }
    }

    public void selectEntries() throws Exception {
        debug("selectEntries: oper=" + getParam("ftpOperation") + ", path=" + getParam("ftpPath") );
        String operation = getParam("ftpOperation");
        // Any operation other than get or list leaves the socket and parser as they were.
        if ("get".equalsIgnoreCase(operation)) {
            socket = ftp.getFile(getParam("ftpPath"), binary);
            initParser(socket.getInputStream(), null);
        }
        if ("list".equalsIgnoreCase(operation)) {
            socket = ftp.list(getParam("ftpPath"), binary);
            initParser(socket.getInputStream(), null);
        }
    }

    public Entry getNextEntry() throws Exception {
        // Reads from whatever stream the last initParser call attached.
        return getParser().readEntry();
    }

    public void putEntry(Entry entry) throws Exception {
        getParser().writeEntry(entry);
    }

    public String getVersion() {
        return "$Revision: 1.4 $" + "\n" + "$Date: 2002/06/18 14:19:03 $";
    }
}
