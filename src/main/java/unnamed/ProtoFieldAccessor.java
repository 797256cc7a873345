package unnamed;

interface ProtoFieldAccessor {
  
  public String getPrimaryString(MessageAccessor ma);

  public String getSecondaryString(MessageAccessor ma);

  // A null value clears the field.
  public void setLongField(MessageAccessor ma, Long timestampl);
  
  // Resets the secondary string to its default value.
  public void clearField(MessageAccessor ma);
}
