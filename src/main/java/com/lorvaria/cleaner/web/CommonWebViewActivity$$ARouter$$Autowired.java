/*
 * Copies the htmlUrl and title string extras into htmlUrl and pageTitle, and withHead, showTitle
 * and usePost as booleans. Each field keeps its current value when its extra is missing.
 */
package com.lorvaria.cleaner.web;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class CommonWebViewActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    CommonWebViewActivity substitute = (CommonWebViewActivity)target;
    substitute.htmlUrl = substitute.getIntent().getExtras() == null ? substitute.htmlUrl : substitute.getIntent().getExtras().getString("htmlUrl", substitute.htmlUrl);
    substitute.pageTitle = substitute.getIntent().getExtras() == null ? substitute.pageTitle : substitute.getIntent().getExtras().getString("title", substitute.pageTitle);
    // Boolean extras are read directly from the intent, which falls back to the default itself
    // when there are no extras.
    substitute.withHead = substitute.getIntent().getBooleanExtra("withHead", substitute.withHead);
    substitute.showTitle = substitute.getIntent().getBooleanExtra("showTitle", substitute.showTitle);
    substitute.usePost = substitute.getIntent().getBooleanExtra("usePost", substitute.usePost);
  }
}
