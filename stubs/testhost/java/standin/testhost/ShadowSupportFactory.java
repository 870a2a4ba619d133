package standin.testhost;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import net.sqlcipher.database.SupportFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-host stand-in for SQLCipher's native library, which does not load on the JVM: under
 * Robolectric a SQLCipher-opened database is opened by the framework's SQLite instead, without
 * encryption. Installed for every test by robolectric.properties.
 */
@Implements(SupportFactory.class)
public class ShadowSupportFactory {
    @Implementation
    protected SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
