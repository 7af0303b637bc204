package com.md.linkplayer.database;

import com.md.linkplayer.data.InfoDao;
import app.data.InfoDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile InfoDao _infoDao;

  @Override
  public InfoDao infoDao() {
    // Volatile fast path skips locking; the recheck under lock creates one InfoDaoImpl.
    if (_infoDao != null) {
      return _infoDao;
    } else {
      synchronized(this) {
        if(_infoDao == null) {
          _infoDao = new InfoDaoImpl(this);
        }
        return _infoDao;
      }
    }
  }
}
