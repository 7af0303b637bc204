package com.md.linkplayer.database;

import com.md.linkplayer.data.InfoDao;
import com.md.linkplayer.data.InfoDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile InfoDao _infoDao;

  @Override
  public InfoDao getInfoDao() {
    // Volatile fast path skips locking; the recheck under lock creates one InfoDao_Impl.
    if (_infoDao != null) {
      return _infoDao;
    } else {
      synchronized(this) {
        if(_infoDao == null) {
          _infoDao = new InfoDao_Impl(this);
        }
        return _infoDao;
      }
    }
  }
}
