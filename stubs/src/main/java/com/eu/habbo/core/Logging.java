// Stand-in of the host.
package com.eu.habbo.core;

import com.eu.habbo.*;
import java.sql.*;

public class Logging {
    public void logStart(Object line) { Emulator.print(line); }
    public void logErrorLine(Object line) { Emulator.print(line); }
    public void logSQLException(SQLException e) { Emulator.print(e); }
}
