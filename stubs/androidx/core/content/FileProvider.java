// Stand-in for AndroidX Core's FileProvider (not served here): hands out
// content:// URIs for files under the roots named in its android.support.FILE_PROVIDER_PATHS
// meta-data (cache-path only, the one the app uses) and opens the files behind them.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FileProvider extends ContentProvider {
  private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

  public static Uri getUriForFile(Context context, String authority, File file) {
    try {
      String path = file.getCanonicalPath();
      for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
        String rootPath = root.getValue().getPath();
        if (path.startsWith(rootPath + "/")) {
          return new Uri.Builder().scheme("content").authority(authority)
              .appendPath(root.getKey()).appendPath(path.substring(rootPath.length() + 1)).build();
        }
      }
    } catch (IOException e) {
      throw new IllegalArgumentException("Failed to resolve " + file, e);
    }
    throw new IllegalArgumentException("Failed to find configured root that contains " + file);
  }

  private static Map<String, File> roots(Context context, String authority) throws IOException {
    PackageManager pm = context.getPackageManager();
    ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
    Map<String, File> roots = new HashMap<>();
    try (XmlResourceParser xml = info.loadXmlMetaData(pm, META_DATA_FILE_PROVIDER_PATHS)) {
      while (xml.next() != XmlPullParser.END_DOCUMENT) {
        if (xml.getEventType() == XmlPullParser.START_TAG && "cache-path".equals(xml.getName())) {
          File root = new File(context.getCacheDir(), xml.getAttributeValue(null, "path"));
          roots.put(xml.getAttributeValue(null, "name"), root.getCanonicalFile());
        }
      }
    } catch (XmlPullParserException e) {
      throw new IOException(e);
    }
    return roots;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    List<String> segments = uri.getPathSegments();
    try {
      File root = roots(getContext(), uri.getAuthority()).get(segments.get(0));
      if (root == null || segments.size() < 2) {
        throw new FileNotFoundException("No configured root for " + uri);
      }
      File file = new File(root, segments.get(1));
      return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    } catch (IOException e) {
      throw new FileNotFoundException(e.getMessage());
    }
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    return 0;
  }
}
