package com.taldevo.webphone.config;

import androidx.annotation.O_2;
import androidx.room.B0_2;
import androidx.room.J_2;
import androidx.room.l_2;
import androidx.room.z0_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConfigDatabase_Impl extends ConfigDatabase {

    /**
     * Volatile so the unlocked fast-path read in configDao sees a fully built instance.
     */
    private volatile ConfigDao configDao;

    @Override
    public ConfigDao configDao() {
        if (this.configDao != null) {
            return this.configDao;
        }
        // Double-checked so concurrent first callers share one ConfigDaoImpl.
        synchronized (this) {
            if (this.configDao == null) {
                this.configDao = new ConfigDaoImpl(this);
            }
            return this.configDao;
        }
    }

    @Override
    public void f() {
        c();
        T0.d_2 writableDatabase = s().l2();
        try {
            e();
            writableDatabase.H("DELETE FROM `config`");
            // Q marks success; without it the k in finally ends the transaction without keeping
            // the delete.
            Q();
        } finally {
            k();
            writableDatabase.o2("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is issued only when O2() reports false.
            if (!writableDatabase.O2()) {
                writableDatabase.H("VACUUM");
            }
        }
    }

    @Override
    protected J_2 i() {
        HashMap map = new HashMap(0);
        HashMap hashMap = new HashMap(0);
        return new J_2(this, map, hashMap, "config");
    }

    @Override
    protected T0.e_2 j(l_2 configuration) {
        // The identity hash here must match the one written into room_master_table when the schema
        // is created.
        B0_2 openHelperCallback = new B0_2(configuration, new OpenHelperDelegate(1), "374cf0e9992fa8b1f2dc3fb187d65302", "e6b03b53c58170a3471d84d5d3542a8b");

        T0.e_2.b_2 builder = T0.e_2.b_2.a(configuration.a)
		.d(configuration.b)
		.c(openHelperCallback)
		.b();
        return configuration.c.a(builder);
    }

    @Override
    public List<Q0.b_2> m(@O_2 Map<Class<? extends Q0.a_2>, Q0.a_2> autoMigrationSpecsMap) {
        // No auto-migrations exist; the schema has only version 1.
        return Arrays.asList(new Q0.b_2[0]);
    }

    @Override
    public Set<Class<? extends Q0.a_2>> u() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> v() {
        HashMap hashMap = new HashMap();
        hashMap.put(ConfigDao.class, ConfigDaoImpl.getRequiredConverters());

        return hashMap;
    }

    /**
     * Creates, opens and validates the `config` table schema (version 1).
     */
    class OpenHelperDelegate extends B0_2.b_2 {
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void a(T0.d_2 supportDatabase) {
            // configKey is the NOT NULL primary key, so each key holds at most one row; value may
            // be NULL.
            supportDatabase.H("CREATE TABLE IF NOT EXISTS `config` (`configKey` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`configKey`))");
            supportDatabase.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            supportDatabase.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '374cf0e9992fa8b1f2dc3fb187d65302')");
        }

        @Override
        public void b(T0.d_2 supportDatabase) {
            supportDatabase.H("DROP TABLE IF EXISTS `config`");
            if (ConfigDatabase_Impl.this.h != null) {
                int size = ConfigDatabase_Impl.this.h.size();
                int i = 0;
                while (i < size) {
                    ((z0_2.b_2) ConfigDatabase_Impl.this.h.get(i)).b(supportDatabase);
                    i++;
                }
            }
        }

        @Override
        public void c(T0.d_2 supportDatabase) {
            if (ConfigDatabase_Impl.this.h != null) {
                int size = ConfigDatabase_Impl.this.h.size();
                int i = 0;
                while (i < size) {
                    ((z0_2.b_2) ConfigDatabase_Impl.this.h.get(i)).a(supportDatabase);
                    i++;
                }
            }
        }

        @Override
        public void d(T0.d_2 supportDatabase) {
            // The opened database is stored in a before D runs and the callbacks fire.
            ConfigDatabase_Impl.this.a = supportDatabase;
            ConfigDatabase_Impl.this.D(supportDatabase);
            if (ConfigDatabase_Impl.this.h != null) {
                int size = ConfigDatabase_Impl.this.h.size();
                int i = 0;
                while (i < size) {
                    ((z0_2.b_2) ConfigDatabase_Impl.this.h.get(i)).c(supportDatabase);
                    i++;
                }
            }
        }

        @Override
        public void e(T0.d_2 supportDatabase) {
        }

        @Override
        public void f(T0.d_2 supportDatabase) {
            androidx.room.util.b_2.b(supportDatabase);
        }

        @Override
        public B0_2.c_2 g(T0.d_2 supportDatabase) {
            HashMap hashMap = new HashMap(2);
            hashMap.put("configKey", new androidx.room.util.f_2.a_2("configKey", "TEXT", true, 1, null, 1));
            hashMap.put("value", new androidx.room.util.f_2.a_2("value", "TEXT", false, 0, null, 1));
            androidx.room.util.f_2 expected = new androidx.room.util.f_2("config", hashMap, new HashSet(0), new HashSet(0));
            androidx.room.util.f_2 existing = androidx.room.util.f_2.a(supportDatabase, "config");
            if (expected.equals(existing)) {
                return new B0_2.c_2(true, null);
            }
            return new B0_2.c_2(false, "config(com.taldevo.webphone.config.ConfigEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
    }
}
