/*
 * Deletes every row of the events table whose _id is at most maxId and returns the deleted row
 * count; on any failure it closes the helper, deletes the database file and rethrows.
 */
package unnamed

internal class DeleteEventsUpToIdLambda(@JvmField val dbHolder: EventRepository, @JvmField val maxId: Int): () -> Any?
{
  private val deleteResult: Int?
    get()
    {
      val result: Int
      val helper = this.dbHolder.databaseHelper

      try
      {
        result = helper.writableDatabase.use { db -> db.delete("events", "_id <= ${this.maxId}", null) }
      }
      catch (exception: Exception)
      {
        helper.close()
        helper.databaseFile().delete()
        throw exception
      }
      finally
      {
        helper.close()
      }

      return result
    }

  override fun invoke(): Int?
  {
    return this.deleteResult
  }
}
