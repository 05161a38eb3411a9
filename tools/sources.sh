#!/usr/bin/env bash
# The source tree that Maven compiles: src/main/java less the files in tools/excluded.txt (those that
# don't compile yet), plus every stand-in root under stubs/ (stubs/<name>/ holds packages).
# Usage: sources.sh BASEDIR TARGET
set -euo pipefail
B=$1; OUT=$2/java-src
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$B/src/main/java/." "$OUT/"
for root in "$B"/stubs/*/; do
  if [ -d "$root" ]; then cp -r "$root." "$OUT/"; fi
done
if [ -f "$B/tools/excluded.txt" ]; then
  { grep -vE '^\s*(#|$)' "$B/tools/excluded.txt" || true; } | while read -r f; do rm -rf "$OUT/$f"; done
fi
