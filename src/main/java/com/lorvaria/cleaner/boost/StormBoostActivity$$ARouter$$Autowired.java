/*
 * Copies three string extras, KEY_MEMORY_SIZE, KEY_MEMORY_SIZE_UNIT and KEY_STORM_SIZE, from the
 * launching intent into the matching StormBoostActivity fields.
 */
package com.lorvaria.cleaner.boost;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class StormBoostActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    StormBoostActivity substitute = (StormBoostActivity)target;
    // The field keeps its current value when the intent has no extras bundle or lacks the key,
    // because that value is also the lookup default.
    substitute.memorySize = substitute.getIntent().getExtras() == null ? substitute.memorySize : substitute.getIntent().getExtras().getString("KEY_MEMORY_SIZE", substitute.memorySize);
    substitute.memorySizeUnit = substitute.getIntent().getExtras() == null ? substitute.memorySizeUnit : substitute.getIntent().getExtras().getString("KEY_MEMORY_SIZE_UNIT", substitute.memorySizeUnit);
    substitute.stormSize = substitute.getIntent().getExtras() == null ? substitute.stormSize : substitute.getIntent().getExtras().getString("KEY_STORM_SIZE", substitute.stormSize);
  }
}
