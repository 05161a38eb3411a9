/*
 * Describes the SQLite table for resolved records, with one row per record holding host, IP list
 * as text, type, time and ttl, plus SQL to create and empty it.
 */
package com.fenrano.api;

public interface DnsDbSchema {
    String HOST = "host";
    String ID = "id";
    String DB_NAME = "dns_record.db";
    String IPS_COLUMN = "ips";
    String TYPE = "type";
    String TIME = "time";
    String TTL_COLUMN = "ttl";

    int DB_VERSION = 5;
    String TABLE_NAME = "dns";
    /**
     * IF NOT EXISTS makes rerunning this harmless; columns come out as id, host, ips, type, time,
     * ttl.
     */
    String CREATE_TABLE_SQL = new StringBuilder()
        .append(("CREATE TABLE IF NOT EXISTS "))
        .append(TABLE_NAME)
        .append("(")
        .append(ID)
        .append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
        .append(HOST)
        .append(" TEXT,")
        .append(IPS_COLUMN)
        .append(" TEXT,")
        .append(TYPE)
        .append(" INTEGER,")
        .append(TIME)
        .append(" INTEGER,")
        .append(TTL_COLUMN)
        .append(" INTEGER")
        .append(");").toString();

    /**
     * Has no WHERE clause, so every row is removed.
     */
    String DELETE_ALL_SQL = ("DELETE FROM " + TABLE_NAME);
}
