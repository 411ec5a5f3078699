/*
 * Sugar ORM record of one day's workout totals, keyed by a createTime string. Time and energy
 * start at zero, and the add methods accumulate into them.
 */
package com.base.app.bean;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

public class DayKeepFitBean extends SugarRecord
{
  public void addEnergy(int energy)
  {
    this.energy += energy;
  }

  public void addKeepFitTime(int keepFitTime)
  {
    this.keepFitTime += keepFitTime;
  }

  public String getCreateTime()
  {
    return createTime;
  }

  public void setCreateTime(String createTime)
  {
    this.createTime = createTime;
  }

  public int getKeepFitTime()
  {

    return keepFitTime;
  }

  public void setKeepFitTime(int time)
  {
    this.keepFitTime = time;
  }

  public int getEnergy()
  {
    return energy;
  }

  public void setEnergy(int energy)
  {
    this.energy = energy;
  }

  int keepFitTime = 0;
  /**
   * Unique column, so each date string can have at most one row.
   */
  @Unique
  String createTime;
  int energy = 0;
}
