package com.lorvaria.cleaner.main;

import android.net.Uri;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.ServiceLocator;

public class CleanerADStartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    CleanerADStartActivity substitute = (CleanerADStartActivity)target;
    substitute.routeUri = (Uri) substitute.getIntent().getParcelableExtra("routeUri");
    // Keeps the existing field value when the intent has no extras or lacks the key.
    substitute.routePath = substitute.getIntent().getExtras() == null ? substitute.routePath : substitute.getIntent().getExtras().getString("path", substitute.routePath);
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
  }
}
